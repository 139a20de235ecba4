/*
 * Writes one QuestionTag into question_tag. createQuery supplies an INSERT OR REPLACE over six
 * columns, and bind fills placeholders 1 to 6 from the getters in that same order.
 */
package com.norvonor.start.bar.store.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.norvonor.start.bar.store.db.model.QuestionTag;

public final class QuestionTagInsertAdapter extends EntityInsertionAdapter<QuestionTag> {
  public QuestionTagInsertAdapter(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // On a unique or primary key conflict, SQLite removes the old row and inserts this one in its
    // place.
    return "INSERT OR REPLACE INTO `question_tag` (`question_id`,`option_id`,`position`,`classify_id`,`classify_second_id`,`is_error`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public void bind(final SupportSQLiteStatement stmt, final QuestionTag value) {
    int _argIndex = 1;
    stmt.bindLong(_argIndex, value.getQuestion_id());
    _argIndex = 2;
    // option_id is bound as SQL NULL when absent; position, the classify ids and is_error are ints
    // bound with bindLong.
    if (value.getOption_id() == null) {
      stmt.bindNull(_argIndex);
    } else {
      stmt.bindString(_argIndex, value.getOption_id());
    }
    _argIndex = 3;
    stmt.bindLong(_argIndex, value.getPosition());
    _argIndex = 4;
    stmt.bindLong(_argIndex, value.getClassify_id());
    _argIndex = 5;
    stmt.bindLong(_argIndex, value.getClassify_second_id());
    _argIndex = 6;
    stmt.bindLong(_argIndex, value.is_error());
  }
}
