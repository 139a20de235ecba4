/*
 * Updates the search_tag row whose uid matches the SearchTag and rewrites both of its columns;
 * UPDATE OR ABORT stops the statement if a constraint fails.
 */
package com.norvonor.start.bar.store.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norvonor.start.bar.store.db.model.SearchTag;

public final class SearchTagUpdateAdapter extends EntityDeletionOrUpdateAdapter<SearchTag> {
  public SearchTagUpdateAdapter(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "UPDATE OR ABORT `search_tag` SET `uid` = ?,`tag` = ? WHERE `uid` = ?";
  }

  @Override
  public void bind(final SupportSQLiteStatement stmt, final SearchTag value) {
    // uid fills both slot 1 (the new value) and slot 3 (the WHERE key), so a tag with uid 5 sets
    // uid to 5 in the row where uid is 5. A null uid matches no row.
    if (value.getUid() == null) {
      stmt.bindNull(1);
      stmt.bindNull(3);
    } else {
      stmt.bindLong(1, value.getUid());
      stmt.bindLong(3, value.getUid());
    }
    if (value.getTag() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getTag());
    }
  }
}
