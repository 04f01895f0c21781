/* Mapping: G.E_2 is AndroidX core's NotificationManagerCompat API 24 helper; a = areNotificationsEnabled. */
package G;

import android.app.NotificationManager;

public final class E_2 {
    private E_2() {
    }

    public static boolean a(NotificationManager notificationManager) {
        return notificationManager.areNotificationsEnabled();
    }
}
