// Stands in for AndroidX NotificationManagerCompat (notifications enabled or not).
package notifications;

import android.app.NotificationManager;
import android.content.Context;

public final class NotificationStatus {
    private final NotificationManager manager;

    public NotificationStatus(Context context) {
        manager = context.getSystemService(NotificationManager.class);
    }

    public boolean areEnabled() {
        return manager.areNotificationsEnabled();
    }
}
