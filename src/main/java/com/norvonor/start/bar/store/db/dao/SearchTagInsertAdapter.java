/*
 * Writes one SearchTag into search_tag with INSERT OR REPLACE, binding uid to slot 1 and tag to
 * slot 2.
 */
package com.norvonor.start.bar.store.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.norvonor.start.bar.store.db.model.SearchTag;

public final class SearchTagInsertAdapter extends EntityInsertionAdapter<SearchTag> {
  public SearchTagInsertAdapter(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // A row that conflicts on a unique or primary key is replaced rather than rejected.
    return "INSERT OR REPLACE INTO `search_tag` (`uid`,`tag`) VALUES (?,?)";
  }

  @Override
  public void bind(final SupportSQLiteStatement stmt, final SearchTag value) {
    int _argIndex = 1;
    // Both fields are nullable objects, so each null is bound as SQL NULL instead of being passed
    // to bindLong or bindString.
    if (value.getUid() == null) {
      stmt.bindNull(_argIndex);
    } else {
      stmt.bindLong(_argIndex, value.getUid());
    }
    _argIndex = 2;
    if (value.getTag() == null) {
      stmt.bindNull(_argIndex);
    } else {
      stmt.bindString(_argIndex, value.getTag());
    }
  }
}
