/*
 * Writes SearchTag objects into search_tag and reads the whole table back. insert runs the
 * insertion adapter inside a transaction that commits only when the adapter returns normally.
 * getAll runs an argument-free SELECT, turns each row into a SearchTag, and releases the cursor
 * and pooled query in a finally block.
 */
package com.norvonor.start.bar.store.db.dao;

import androidx.room.util.CursorUtil;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.norvonor.start.bar.store.db.model.SearchTag;

import java.util.ArrayList;
import java.util.List;

import dao.SearchDao;

import androidx.room.util.DBUtil;

public final class SearchDao_Impl implements SearchDao {
  public final RoomDatabase database;

  public final SearchTagInsertAdapter insertAdapter;

  public SearchDao_Impl(final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new SearchTagInsertAdapter(database);
    // The delete and update adapters are created but never kept
    new SearchTagDeleteAdapter(database);
    new SearchTagUpdateAdapter(database);
  }

  @Override
  public void insert(final SearchTag searchTag) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertAdapter.insert(searchTag);
      database.setTransactionSuccessful();
    }
    finally {
      database.endTransaction();
    }
  }

  @Override
  public List<SearchTag> getAll() {
    final String _sql = "SELECT * FROM search_tag";
    // Zero arguments are reserved because the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(cursor, "tag");
      // The list is presized to the row count and is empty, not null, for an empty table.
      final List<SearchTag> _result = new ArrayList<SearchTag>(cursor.getCount());
      while(cursor.moveToNext()) {
        final SearchTag _item;
        final Integer _tmpUid;
        // uid is read into an Integer so that a NULL column stays null instead of becoming 0; tag
        // is handled the same way as a String.
        if (cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = cursor.getInt(_cursorIndexOfUid);
        }
        final String _tmpTag;
        if (cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = cursor.getString(_cursorIndexOfTag);
        }
        _item = new SearchTag(_tmpUid,_tmpTag);
        _result.add(_item);
      }
      return _result;
    } finally {
      cursor.close();
      _statement.release();
    }
  }
}
