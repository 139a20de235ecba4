package app.sqlite;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import java.util.List;

public final class CursorNotifications {

    /**
     * Returns the URIs this cursor watches for content changes.
     */
    public static final List<Uri> getNotificationUris(Cursor cursor) {
        h2.b_2.f(cursor, "cursor");

        List<Uri> notificationUris = cursor.getNotificationUris();
        h2.b_2.c(notificationUris);
        return notificationUris;
    }

    /**
     * Registers the cursor for change notifications on every URI in the list.
     */
    public static final void setNotificationUris(Cursor cursor, ContentResolver cr, List<? extends Uri> uris) {
        h2.b_2.f(cursor, "cursor");
        h2.b_2.f(cr, "cr");
        h2.b_2.f(uris, "uris");

        cursor.setNotificationUris(cr, (List) uris);
    }
}
