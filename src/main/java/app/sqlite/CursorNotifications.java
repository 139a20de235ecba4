/*
 * Static helpers get and set a cursor's notification URI list after Kotlin null checks on every
 * argument.
 */
package app.sqlite;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import java.util.List;

public final class CursorNotifications {

    public static final List<Uri> getNotificationUris(Cursor cursor) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cursor, "cursor");

        List<Uri> notificationUris = cursor.getNotificationUris();
        // If the cursor returns a null list, this check throws instead of passing null on to the
        // caller.
        kotlin.jvm.internal.Intrinsics.checkNotNull(notificationUris);
        return notificationUris;
    }

    public static final void setNotificationUris(Cursor cursor, ContentResolver cr, List<? extends Uri> uris) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cursor, "cursor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cr, "cr");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uris, "uris");

        // The raw cast lets a wildcard-typed list be passed where the cursor expects a list of
        // Uri.
        cursor.setNotificationUris(cr, (List) uris);
    }
}
