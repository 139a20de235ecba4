/*
 * Deletes the search_tag row that matches the SearchTag's uid, which is bound as the only
 * argument.
 */
package com.norvonor.start.bar.store.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norvonor.start.bar.store.db.model.SearchTag;

public final class SearchTagDeleteAdapter extends EntityDeletionOrUpdateAdapter<SearchTag> {
  public SearchTagDeleteAdapter(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `search_tag` WHERE `uid` = ?";
  }

  @Override
  public void bind(final SupportSQLiteStatement stmt, final SearchTag value) {
    // A null uid binds SQL NULL, and since uid = NULL is never true in SQL, such a tag deletes no
    // row.
    if (value.getUid() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindLong(1, value.getUid());
    }
  }
}
