/*
 * Supplies the SQL for a reusable statement that deletes every mock_question_tag row whose
 * classify_id equals its single bound argument.
 */
package com.norvonor.start.bar.store.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MockQuestionTagDeleteStatement extends SharedSQLiteStatement {
  public MockQuestionTagDeleteStatement(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM mock_question_tag WHERE classify_id = ?";
    return _query;
  }
}
