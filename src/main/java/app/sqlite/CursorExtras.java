package app.sqlite;

import android.database.Cursor;
import android.os.Bundle;

public final class CursorExtras {

    /**
     * Replaces whatever extras the cursor held with the given bundle.
     */
    public static final void setExtras(Cursor cursor, Bundle bundle) {
        h2.b_2.f(cursor, "cursor");
        h2.b_2.f(bundle, "extras");

        cursor.setExtras(bundle);
    }
}
