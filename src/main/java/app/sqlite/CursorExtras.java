/*
 * Null-checks both arguments with Kotlin intrinsics, then passes the bundle to the cursor's
 * setExtras.
 */
package app.sqlite;

import android.database.Cursor;
import android.os.Bundle;

public final class CursorExtras {

    public static final void setExtras(Cursor cursor, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cursor, "cursor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundle, "extras");

        cursor.setExtras(bundle);
    }
}
