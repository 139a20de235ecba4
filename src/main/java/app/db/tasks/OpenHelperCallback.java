package app.db.tasks;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import app.sqlite.SqliteConnection;

public final class OpenHelperCallback extends SupportSQLiteOpenHelper.Callback {
    public final int oldVersion;

    /**
     * The second argument goes to the base Callback as its version; the first is stored as
     * oldVersion.
     */
    public OpenHelperCallback(int i, int i2) {
        super(i2);
        this.oldVersion = i;
    }

    @Override // androidx.sqlite.db.SupportSQLiteOpenHelper.Callback
    public final void c(SqliteConnection sqliteConnection) {}

    @Override // androidx.sqlite.db.SupportSQLiteOpenHelper.Callback
    public final void e(SqliteConnection sqliteConnection) {
        int i = this.oldVersion;
        // r is called only when the stored value is 0 or negative.
        if (i < 1) {
            ((FrameworkSQLiteDatabase) sqliteConnection).r(i);
        }
    }

    @Override // androidx.sqlite.db.SupportSQLiteOpenHelper.Callback
    public final void f(SqliteConnection sqliteConnection, int i, int i2) {}
}
