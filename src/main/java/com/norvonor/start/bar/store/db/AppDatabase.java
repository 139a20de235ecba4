/*
 * Declares the Room database with one accessor each for the search, question and mock DAOs,
 * implemented by AppDatabase_Impl.
 */
package com.norvonor.start.bar.store.db;

import androidx.room.RoomDatabase;

import dao.MockDao;
import dao.QuestionDao;
import dao.SearchDao;

public abstract class AppDatabase extends RoomDatabase {

    public abstract SearchDao getSearchDao();

    public abstract QuestionDao getQuestionDao();

    public abstract MockDao getMockDao();
}
