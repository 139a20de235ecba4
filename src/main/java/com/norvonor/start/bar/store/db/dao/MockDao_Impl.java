/*
 * Stores and reads rows of the mock_question_tag table through one RoomDatabase. insert writes a
 * MockQuestionTag through the insertion adapter, deleteByClassifyId runs the shared delete
 * statement, and getByClassifyId maps each matching row back into a MockQuestionTag. Each write
 * runs inside its own transaction, which commits only once setTransactionSuccessful is reached.
 * Every acquired statement or cursor is released in a finally block, so pooled resources are
 * returned even when the SQL fails.
 */
package com.norvonor.start.bar.store.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.norvonor.start.bar.store.db.model.MockQuestionTag;

import java.util.ArrayList;
import java.util.List;

import dao.MockDao;

import androidx.room.util.DBUtil;

public final class MockDao_Impl implements MockDao {
  public final RoomDatabase database;

  public final MockQuestionTagInsertAdapter insertAdapter;

  /**
   * This statement is reused for every delete, so each acquire must be paired with a release to
   * free the cached statement for the next call.
   */
  public final MockQuestionTagDeleteStatement deleteStatement;

  public MockDao_Impl(final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new MockQuestionTagInsertAdapter(database);
    this.deleteStatement = new MockQuestionTagDeleteStatement(database);
  }

  @Override
  public void insert(final MockQuestionTag tag) {
    database.assertNotSuspendingTransaction();
    // If insertAdapter.insert throws, setTransactionSuccessful is skipped and endTransaction rolls
    // the insert back.
    database.beginTransaction();
    try {
      insertAdapter.insert(tag);
      database.setTransactionSuccessful();
    }
    finally {
      database.endTransaction();
    }
  }

  @Override
  public int deleteByClassifyId(final int classifyId) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement stmt = deleteStatement.acquire();
    int _argIndex = 1;
    stmt.bindLong(_argIndex, classifyId);
    database.beginTransaction();
    try {
      // Returns how many rows were removed, for example 0 when no row has that classify_id.
      final int _result = stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    }
    finally {
      database.endTransaction();
      // The statement is released after endTransaction, so it is handed back even when the delete
      // fails.
      deleteStatement.release(stmt);
    }
  }

  @Override
  public List<MockQuestionTag> getByClassifyId(final int classifyId) {
    final String _sql = "SELECT * FROM mock_question_tag WHERE classify_id = ?";
    // Takes a pooled query sized for one bind argument; it is released only after the cursor is
    // closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, classifyId);
    database.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column indexes are looked up once by name, and a missing column throws before any row is
      // read.
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(cursor, "question_id");
      final int _cursorIndexOfOptionId = CursorUtil.getColumnIndexOrThrow(cursor, "option_id");
      final int _cursorIndexOfClassifyId = CursorUtil.getColumnIndexOrThrow(cursor, "classify_id");
      final int _cursorIndexOfClassifySecondId = CursorUtil.getColumnIndexOrThrow(cursor, "classify_second_id");
      final int _cursorIndexOfIsError = CursorUtil.getColumnIndexOrThrow(cursor, "is_error");
      final List<MockQuestionTag> _result = new ArrayList<MockQuestionTag>(cursor.getCount());
      while(cursor.moveToNext()) {
        final MockQuestionTag _item;
        final int _tmpQuestion_id;
        _tmpQuestion_id = cursor.getInt(_cursorIndexOfQuestionId);
        final String _tmpOption_id;
        // Only option_id is checked for NULL because it maps to a String; the int columns are read
        // directly with getInt.
        if (cursor.isNull(_cursorIndexOfOptionId)) {
          _tmpOption_id = null;
        } else {
          _tmpOption_id = cursor.getString(_cursorIndexOfOptionId);
        }
        final int _tmpClassify_id;
        _tmpClassify_id = cursor.getInt(_cursorIndexOfClassifyId);
        final int _tmpClassify_second_id;
        _tmpClassify_second_id = cursor.getInt(_cursorIndexOfClassifySecondId);
        final int _tmpIs_error;
        _tmpIs_error = cursor.getInt(_cursorIndexOfIsError);
        _item = new MockQuestionTag(_tmpQuestion_id,_tmpOption_id,_tmpClassify_id,_tmpClassify_second_id,_tmpIs_error);
        _result.add(_item);
      }
      return _result;
    } finally {
      cursor.close();
      _statement.release();
    }
  }
}
