/*
 * Empty notification style; the builder constructor attaches it through setBuilder.
 */
package androidx.media.app;

import androidx.core.app.NotificationCompat;

public class NotificationCompat$MediaStyle extends NotificationCompat.Style {
    public NotificationCompat$MediaStyle() {
    }

    public NotificationCompat$MediaStyle(NotificationCompat.Builder builder) {
        setBuilder(builder);
    }
}
