/*
 * Supplies the SQL for a reusable statement that deletes the question_tag rows whose question_id
 * equals its one bound argument.
 */
package com.norvonor.start.bar.store.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class QuestionTagDeleteStatement extends SharedSQLiteStatement {
  public QuestionTagDeleteStatement(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM question_tag WHERE question_id = ?";
    return _query;
  }
}
