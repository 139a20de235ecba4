/*
 * Reads and writes QuestionTag rows in the question_tag table through one RoomDatabase. insert
 * hands the object to the insertion adapter inside a transaction. getByClassifySecondId and
 * getErrorsByClassifySecondId each run a one-argument SELECT, walk the cursor and build a
 * QuestionTag for each row. The two read methods share the same mapping code and differ only in
 * their WHERE clause, so a column added to question_tag must be mapped in both. Each pooled query
 * and its cursor are closed and released in a finally block.
 */
package com.norvonor.start.bar.store.db.dao;

import androidx.room.util.CursorUtil;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.norvonor.start.bar.store.db.model.QuestionTag;

import java.util.ArrayList;
import java.util.List;

import dao.QuestionDao;

import androidx.room.util.DBUtil;

public final class QuestionDao_Impl implements QuestionDao {
  public final RoomDatabase database;

  public final QuestionTagInsertAdapter insertAdapter;

  public QuestionDao_Impl(final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new QuestionTagInsertAdapter(database);
    // The delete statement is created but never kept
    new QuestionTagDeleteStatement(database);
  }

  @Override
  public void insert(final QuestionTag questionTag) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // A failure here skips setTransactionSuccessful, so endTransaction rolls the write back.
      insertAdapter.insert(questionTag);
      database.setTransactionSuccessful();
    }
    finally {
      database.endTransaction();
    }
  }

  @Override
  public List<QuestionTag> getByClassifySecondId(final int classifySecondId) {
    final String _sql = "SELECT * FROM question_tag WHERE classify_second_id = ?";
    // The pooled query is reserved for one bind argument and must be released once the cursor is
    // closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, classifySecondId);
    database.assertNotSuspendingTransaction();
    // The false argument asks DBUtil not to copy the cursor, and null means no cancellation signal
    // is passed.
    final Cursor cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Indexes are resolved by column name rather than by position, so SELECT * still maps
      // correctly if the columns are reordered; a missing column throws.
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(cursor, "question_id");
      final int _cursorIndexOfOptionId = CursorUtil.getColumnIndexOrThrow(cursor, "option_id");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(cursor, "position");
      final int _cursorIndexOfClassifyId = CursorUtil.getColumnIndexOrThrow(cursor, "classify_id");
      final int _cursorIndexOfClassifySecondId = CursorUtil.getColumnIndexOrThrow(cursor, "classify_second_id");
      final int _cursorIndexOfIsError = CursorUtil.getColumnIndexOrThrow(cursor, "is_error");
      final List<QuestionTag> _result = new ArrayList<QuestionTag>(cursor.getCount());
      while(cursor.moveToNext()) {
        final QuestionTag _item;
        final int _tmpQuestion_id;
        _tmpQuestion_id = cursor.getInt(_cursorIndexOfQuestionId);
        final String _tmpOption_id;
        // option_id is the one nullable column here; the int columns are read with getInt
        // directly.
        if (cursor.isNull(_cursorIndexOfOptionId)) {
          _tmpOption_id = null;
        } else {
          _tmpOption_id = cursor.getString(_cursorIndexOfOptionId);
        }
        final int _tmpPosition;
        _tmpPosition = cursor.getInt(_cursorIndexOfPosition);
        final int _tmpClassify_id;
        _tmpClassify_id = cursor.getInt(_cursorIndexOfClassifyId);
        final int _tmpClassify_second_id;
        _tmpClassify_second_id = cursor.getInt(_cursorIndexOfClassifySecondId);
        final int _tmpIs_error;
        _tmpIs_error = cursor.getInt(_cursorIndexOfIsError);
        // The argument order follows QuestionTag's parameters: question_id, option_id, position,
        // classify_id, classify_second_id, is_error.
        _item = new QuestionTag(_tmpQuestion_id,_tmpOption_id,_tmpPosition,_tmpClassify_id,_tmpClassify_second_id,_tmpIs_error);
        _result.add(_item);
      }
      return _result;
    } finally {
      cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<QuestionTag> getErrorsByClassifySecondId(final int classifySecondId) {
    // Only rows whose is_error is exactly 1 are returned; with classifySecondId 7, a row with
    // is_error 0 or 2 is skipped.
    final String _sql = "SELECT * FROM question_tag WHERE classify_second_id = ? AND is_error = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, classifySecondId);
    database.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(cursor, "question_id");
      final int _cursorIndexOfOptionId = CursorUtil.getColumnIndexOrThrow(cursor, "option_id");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(cursor, "position");
      final int _cursorIndexOfClassifyId = CursorUtil.getColumnIndexOrThrow(cursor, "classify_id");
      final int _cursorIndexOfClassifySecondId = CursorUtil.getColumnIndexOrThrow(cursor, "classify_second_id");
      final int _cursorIndexOfIsError = CursorUtil.getColumnIndexOrThrow(cursor, "is_error");
      // The list is presized from cursor.getCount(), and no matching rows yields an empty list
      // rather than null.
      final List<QuestionTag> _result = new ArrayList<QuestionTag>(cursor.getCount());
      while(cursor.moveToNext()) {
        final QuestionTag _item;
        final int _tmpQuestion_id;
        _tmpQuestion_id = cursor.getInt(_cursorIndexOfQuestionId);
        final String _tmpOption_id;
        if (cursor.isNull(_cursorIndexOfOptionId)) {
          _tmpOption_id = null;
        } else {
          _tmpOption_id = cursor.getString(_cursorIndexOfOptionId);
        }
        final int _tmpPosition;
        _tmpPosition = cursor.getInt(_cursorIndexOfPosition);
        final int _tmpClassify_id;
        _tmpClassify_id = cursor.getInt(_cursorIndexOfClassifyId);
        final int _tmpClassify_second_id;
        _tmpClassify_second_id = cursor.getInt(_cursorIndexOfClassifySecondId);
        final int _tmpIs_error;
        _tmpIs_error = cursor.getInt(_cursorIndexOfIsError);
        _item = new QuestionTag(_tmpQuestion_id,_tmpOption_id,_tmpPosition,_tmpClassify_id,_tmpClassify_second_id,_tmpIs_error);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool, in the same order as in
      // getByClassifySecondId.
      cursor.close();
      _statement.release();
    }
  }
}
