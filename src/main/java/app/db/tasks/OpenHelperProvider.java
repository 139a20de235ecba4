/*
 * Supplies a SupportSQLiteOpenHelper to callers that need database access.
 */
package app.db.tasks;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public interface OpenHelperProvider {
    SupportSQLiteOpenHelper getOpenHelper();
}
