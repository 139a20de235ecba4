/*
 * Implements AppDatabase on Room: createOpenHelper builds the SQLite open helper whose callback
 * creates, drops, validates and pre-migrates the three tables search_tag, question_tag and
 * mock_question_tag. Room calls these callbacks while opening the database, and onOpen stores the
 * live connection and starts the invalidation tracker, which createInvalidationTracker sets to
 * watch the same three tables. The DAO getters lazily create one DAO object each, all bound to
 * this database, and clearAllTables empties the tables inside one transaction. The table names
 * appear in the schema SQL, the validation, the tracker and the delete statements, so they must
 * stay in step.
 */
package com.norvonor.start.bar.store.db;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import com.norvonor.start.bar.store.db.dao.MockDao_Impl;
import com.norvonor.start.bar.store.db.dao.QuestionDao_Impl;
import com.norvonor.start.bar.store.db.dao.SearchDao_Impl;

import dao.MockDao;
import dao.QuestionDao;
import dao.SearchDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.collections.builders.ListBuilder;
import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;

/**
 * Schema version 1 with no migrations or type converters; each DAO accessor returns a single
 * cached instance per database object.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Cached DAO instances, null until first requested; they are volatile so that the
     * unsynchronized read in each getter sees a fully built object.
     */
    public volatile SearchDao_Impl _searchDao;

    public volatile QuestionDao_Impl _questionDao;

    public volatile MockDao_Impl _mockDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
        // Delegate version 1 is the schema version. The first string is the identity hash that
        // createAllTables writes into room_master_table, and the second is the legacy hash that
        // RoomOpenHelper compares with the stored value when it opens an existing file.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            // Creates all tables.
            @Override
            public final void createAllTables(SupportSQLiteDatabase connection) {
                FrameworkSQLiteDatabase frameworkSQLiteDatabase = (FrameworkSQLiteDatabase) connection;
                // uid is a nullable INTEGER primary key with AUTOINCREMENT, so inserting a row
                // with a null uid lets SQLite assign the next id; tag must be non-null.
                frameworkSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `search_tag` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT, `tag` TEXT NOT NULL)");
                // question_id is the primary key, so each question keeps at most one row here;
                // every other column is NOT NULL.
                frameworkSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `question_tag` (`question_id` INTEGER NOT NULL, `option_id` TEXT NOT NULL, `position` INTEGER NOT NULL, `classify_id` INTEGER NOT NULL, `classify_second_id` INTEGER NOT NULL, `is_error` INTEGER NOT NULL, PRIMARY KEY(`question_id`))");
                // Same layout as question_tag without the position column, and also one row per
                // question_id.
                frameworkSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `mock_question_tag` (`question_id` INTEGER NOT NULL, `option_id` TEXT NOT NULL, `classify_id` INTEGER NOT NULL, `classify_second_id` INTEGER NOT NULL, `is_error` INTEGER NOT NULL, PRIMARY KEY(`question_id`))");
                frameworkSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row id 42 holds the identity hash. This string must equal the first hash passed
                // to RoomOpenHelper, or an existing database will be treated as having a different
                // schema.
                frameworkSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b97283f6cc99cf8c1035db0344b92add')");
            }

            // Drops all tables.
            @Override
            public final void dropAllTables(SupportSQLiteDatabase connection) {
                FrameworkSQLiteDatabase frameworkSQLiteDatabase = (FrameworkSQLiteDatabase) connection;
                // Drops only the three entity tables; room_master_table is left in place.
                frameworkSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `search_tag`");
                frameworkSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `question_tag`");
                frameworkSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `mock_question_tag`");
                // Each registered callback is only checked for null here.
                final AppDatabase_Impl database = AppDatabase_Impl.this;
                final List _callbacks = database.mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            // Called when the database is created.
            @Override
            public final void onCreate(SupportSQLiteDatabase connection) {
                final AppDatabase_Impl database = AppDatabase_Impl.this;
                final List _callbacks = database.mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            // Called when the database is opened; sets up the invalidation tracker once.
            @Override
            public final void onOpen(SupportSQLiteDatabase connection) {
                final AppDatabase_Impl database = AppDatabase_Impl.this;
                // The connection is stored on the database before the tracker is set up and before
                // any callback is visited.
                database.mDatabase = connection;
                // The tracker's own setup (its lock, the temp table, the triggers and the cleanup
                // statement) is private to Room; this is the member that runs it once.
                database.internalInitInvalidationTracker(connection);
                final List _callbacks = AppDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            // Before migrating, drops the FTS content sync triggers.
            @Override
            public final void onPreMigrate(SupportSQLiteDatabase connection) {
                // Trigger names are collected into a list and the cursor is closed before any DROP
                // runs, so no statement changes sqlite_master while it is still being read.
                final ListBuilder existingTriggers = new ListBuilder();
                Cursor cursor = ((FrameworkSQLiteDatabase) connection).query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
                try {
                    while (cursor.moveToNext()) {
                        existingTriggers.add(cursor.getString(0));
                    }
                } catch (Throwable _e) {
                    // On failure the cursor is closed with the exception passed along, and the
                    // original exception still propagates to the caller.
                    try {
                        throw _e;
                    } finally {
                        CloseableKt.closeFinally(cursor, _e);
                    }
                }
                // On the normal path the cursor is closed once every row has been read.
                CloseableKt.closeFinally(cursor, null);
                ListIterator iterator = existingTriggers.build().listIterator(0);
                while (true) {
                    if (!iterator.hasNext()) {
                        return;
                    }
                    String triggerName = (String) iterator.next();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(triggerName, "triggerName");
                    // The match is case-sensitive because ignoreCase is false; triggers with other
                    // names are left untouched.
                    if (StringsKt.startsWith(triggerName, "room_fts_content_sync_", false)) {
                        ((FrameworkSQLiteDatabase) connection).execSQL("DROP TRIGGER IF EXISTS " + triggerName);
                    }
                }
            }

            // Called after migrating; nothing to do.
            @Override
            public final void onPostMigrate(SupportSQLiteDatabase connection) {
            }

            // Checks that the existing tables match the entities.
            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase connection) {
                // Each expected table is built from its columns (name, type, NOT NULL flag,
                // primary-key position, no default) with no foreign keys or indices. It is then
                // compared with what TableInfo.read finds in the open database.
                final HashMap<String, TableInfo.Column> _columnsSearchTag = new HashMap<String, TableInfo.Column>(2);
                // uid is the only nullable primary key: the NOT NULL flag is false and the
                // primary-key position is 1, matching the CREATE TABLE statement above.
                _columnsSearchTag.put("uid", new TableInfo.Column("uid", "INTEGER", false, 1, null, 1));
                _columnsSearchTag.put("tag", new TableInfo.Column("tag", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSearchTag = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSearchTag = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSearchTag = new TableInfo("search_tag", _columnsSearchTag, _foreignKeysSearchTag, _indicesSearchTag);
                final TableInfo _existingSearchTag = TableInfo.read(connection, "search_tag");
                // Validation stops at the first table that does not match. For example, a
                // search_tag whose tag column allows null fails here, so question_tag and
                // mock_question_tag are never checked.
                if (!_infoSearchTag.equals(_existingSearchTag)) {
                    return new RoomOpenHelper.ValidationResult(false, "search_tag(com.norvonor.start.bar.store.db.model.SearchTag).\n"
                            + " Expected:\n" + _infoSearchTag + "\n"
                            + " Found:\n" + _existingSearchTag);
                }
                // Six columns, with question_id at primary-key position 1 and every column NOT
                // NULL.
                final HashMap<String, TableInfo.Column> _columnsQuestionTag = new HashMap<String, TableInfo.Column>(6);
                _columnsQuestionTag.put("question_id", new TableInfo.Column("question_id", "INTEGER", true, 1, null, 1));
                _columnsQuestionTag.put("option_id", new TableInfo.Column("option_id", "TEXT", true, 0, null, 1));
                _columnsQuestionTag.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
                _columnsQuestionTag.put("classify_id", new TableInfo.Column("classify_id", "INTEGER", true, 0, null, 1));
                _columnsQuestionTag.put("classify_second_id", new TableInfo.Column("classify_second_id", "INTEGER", true, 0, null, 1));
                _columnsQuestionTag.put("is_error", new TableInfo.Column("is_error", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysQuestionTag = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesQuestionTag = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoQuestionTag = new TableInfo("question_tag", _columnsQuestionTag, _foreignKeysQuestionTag, _indicesQuestionTag);
                final TableInfo _existingQuestionTag = TableInfo.read(connection, "question_tag");
                if (!_infoQuestionTag.equals(_existingQuestionTag)) {
                    return new RoomOpenHelper.ValidationResult(false, "question_tag(com.norvonor.start.bar.store.db.model.QuestionTag).\n"
                            + " Expected:\n" + _infoQuestionTag + "\n"
                            + " Found:\n" + _existingQuestionTag);
                }
                // Five columns: the question_tag set without position.
                final HashMap<String, TableInfo.Column> _columnsMockQuestionTag = new HashMap<String, TableInfo.Column>(5);
                _columnsMockQuestionTag.put("question_id", new TableInfo.Column("question_id", "INTEGER", true, 1, null, 1));
                _columnsMockQuestionTag.put("option_id", new TableInfo.Column("option_id", "TEXT", true, 0, null, 1));
                _columnsMockQuestionTag.put("classify_id", new TableInfo.Column("classify_id", "INTEGER", true, 0, null, 1));
                _columnsMockQuestionTag.put("classify_second_id", new TableInfo.Column("classify_second_id", "INTEGER", true, 0, null, 1));
                _columnsMockQuestionTag.put("is_error", new TableInfo.Column("is_error", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMockQuestionTag = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMockQuestionTag = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMockQuestionTag = new TableInfo("mock_question_tag", _columnsMockQuestionTag, _foreignKeysMockQuestionTag, _indicesMockQuestionTag);
                final TableInfo _existingMockQuestionTag = TableInfo.read(connection, "mock_question_tag");
                if (!_infoMockQuestionTag.equals(_existingMockQuestionTag)) {
                    return new RoomOpenHelper.ValidationResult(false, "mock_question_tag(com.norvonor.start.bar.store.db.model.MockQuestionTag).\n"
                            + " Expected:\n" + _infoMockQuestionTag + "\n"
                            + " Found:\n" + _existingMockQuestionTag);
                }
                // Reached only when all three tables match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "b97283f6cc99cf8c1035db0344b92add", "0100926253dc129eb73f1ea25a7de052");
        // The helper configuration takes its context and name from the Room configuration, plus
        // the callback built above; if the context is null, checkNotNullParameter throws.
        final Context context = configuration.context;
        Objects.requireNonNull(SupportSQLiteOpenHelper.Configuration.Companion);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        SupportSQLiteOpenHelper.Configuration.Builder builder = new SupportSQLiteOpenHelper.Configuration.Builder(context);
        builder.name(configuration.name);
        builder.callback(_openCallback);
        SupportSQLiteOpenHelper.Configuration config = builder.build();
        // The factory in the Room configuration creates the actual helper, so the SQLite backend
        // is chosen by whoever built that configuration.
        final SupportSQLiteOpenHelper helper = configuration.sqliteOpenHelperFactory.create(config);
        return helper;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables or views, so both maps are empty and only the three named
        // tables are observed; these names must match the CREATE TABLE statements.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "search_tag","question_tag","mock_question_tag");
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO maps to an empty list because none of them needs a type converter.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(SearchDao.class, Collections.emptyList());
        _typeConvertersMap.put(QuestionDao.class, Collections.emptyList());
        _typeConvertersMap.put(MockDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty because the schema has no auto-migration specs.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto migrations are returned, whatever spec map is passed in.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread, because the deletes run synchronously on the
        // writable database.
        assertNotMainThread();
        final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        try {
            // All three deletes share one transaction. If any DELETE throws,
            // setTransactionSuccessful is skipped and endTransaction in the finally block rolls
            // back every delete; the tables themselves are kept and only their rows go.
            beginTransaction();
            _db.execSQL("DELETE FROM `search_tag`");
            _db.execSQL("DELETE FROM `question_tag`");
            _db.execSQL("DELETE FROM `mock_question_tag`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public SearchDao getSearchDao() {
        // Double-checked lazy creation: the fast path returns the cached DAO without locking.
        // Otherwise the lock on this database ensures that concurrent first calls build only one
        // SearchDao_Impl.
        if (_searchDao != null) {
            return _searchDao;
        } else {
            synchronized(this) {
                if(_searchDao == null) {
                    _searchDao = new SearchDao_Impl(this);
                }
                return _searchDao;
            }
        }
    }

    @Override
    public QuestionDao getQuestionDao() {
        // Same double-checked pattern as getSearchDao, using the same lock.
        if (_questionDao != null) {
            return _questionDao;
        } else {
            synchronized(this) {
                if(_questionDao == null) {
                    _questionDao = new QuestionDao_Impl(this);
                }
                return _questionDao;
            }
        }
    }

    @Override
    public MockDao getMockDao() {
        // Same pattern again. All three getters lock on this, so creating one DAO briefly blocks
        // the first-time creation of the others.
        if (_mockDao != null) {
            return _mockDao;
        } else {
            synchronized(this) {
                if(_mockDao == null) {
                    _mockDao = new MockDao_Impl(this);
                }
                return _mockDao;
            }
        }
    }
}
