/*
 * Writes one MockQuestionTag into mock_question_tag. createQuery supplies the INSERT OR REPLACE
 * text, and bind fills its five placeholders from the object's getters in column order.
 */
package com.norvonor.start.bar.store.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.norvonor.start.bar.store.db.model.MockQuestionTag;

public final class MockQuestionTagInsertAdapter extends EntityInsertionAdapter<MockQuestionTag> {
  public MockQuestionTagInsertAdapter(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // With OR REPLACE, a row that conflicts on a unique or primary key is replaced instead of
    // causing an error.
    return "INSERT OR REPLACE INTO `mock_question_tag` (`question_id`,`option_id`,`classify_id`,`classify_second_id`,`is_error`) VALUES (?,?,?,?,?)";
  }

  @Override
  public void bind(final SupportSQLiteStatement stmt, final MockQuestionTag value) {
    int _argIndex = 1;
    stmt.bindLong(_argIndex, value.getQuestion_id());
    _argIndex = 2;
    // option_id is bound as SQL NULL when the getter returns null; the other four values are ints
    // bound with bindLong.
    if (value.getOption_id() == null) {
      stmt.bindNull(_argIndex);
    } else {
      stmt.bindString(_argIndex, value.getOption_id());
    }
    _argIndex = 3;
    stmt.bindLong(_argIndex, value.getClassify_id());
    _argIndex = 4;
    stmt.bindLong(_argIndex, value.getClassify_second_id());
    _argIndex = 5;
    stmt.bindLong(_argIndex, value.is_error());
  }
}
