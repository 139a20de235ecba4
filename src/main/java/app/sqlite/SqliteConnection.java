/*
 * A closeable database connection contract: it covers transaction control and open or read-only
 * state, compiles SQL into SqliteStatement objects, runs raw SQL, and returns Cursor results from
 * support-library queries.
 */
package app.sqlite;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.sqlite.db.SupportSQLiteQuery;

import java.io.Closeable;

public interface SqliteConnection extends Closeable {

    boolean isReadOnly();

    void beginTransaction();

    void beginTransactionNonExclusive();

    void endTransaction();

    void setTransactionSuccessful();

    boolean isOpen();

    boolean isAvailable();

    SqliteStatement compileStatement(String sql);

    void execSQL(String sql);

    Cursor query(SupportSQLiteQuery query);

    /**
     * Same as query, but takes a CancellationSignal so the caller can cancel the query.
     */
    Cursor queryWithSignal(SupportSQLiteQuery query, CancellationSignal cancellationSignal);
}
