/*
 * SupportSQLiteOpenHelper callback that creates and upgrades nothing and, on open, may write a
 * stored version number back to the database. The version passed to super is the helper's target
 * version, while oldVersion is kept separately for onOpen.
 */
package app.db.tasks;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

public final class OpenHelperCallback extends SupportSQLiteOpenHelper.Callback {
    public final int oldVersion;

    public OpenHelperCallback(int oldVersion, int version) {
        super(version);
        this.oldVersion = oldVersion;
    }

    @Override // androidx.sqlite.db.SupportSQLiteOpenHelper.Callback
    public final void onCreate(SupportSQLiteDatabase sqliteConnection) {}

    @Override // androidx.sqlite.db.SupportSQLiteOpenHelper.Callback
    public final void onOpen(SupportSQLiteDatabase sqliteConnection) {
        // The cast below requires the framework-backed database; an oldVersion of 0 sets version
        // 0, while 3 leaves the version untouched.
        int version = this.oldVersion;
        // setVersion is called only when the stored value is 0 or negative.
        if (version < 1) {
            ((FrameworkSQLiteDatabase) sqliteConnection).setVersion(version);
        }
    }

    @Override // androidx.sqlite.db.SupportSQLiteOpenHelper.Callback
    public final void onUpgrade(SupportSQLiteDatabase sqliteConnection, int oldVersion, int newVersion) {}
}
