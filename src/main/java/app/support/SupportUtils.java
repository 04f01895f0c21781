/*
 * The turbo overlay's foreground notification, with a stop button for the crosshair and for
 * recording while each runs; and appcompat's drawable lookup.
 */
package app.support;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

public final class SupportUtils {
    public static NotificationCompat.Builder buildOverlayNotification(Context service, boolean crosshairRunning, boolean recording) {
        // Creating the channel before building the notification is required on Android 8 and
        // later, and repeating the call with the same id does not add a second channel, so each
        // call may run it.
        NotificationManagerCompat.from(service).createNotificationChannel(
                new NotificationChannelCompat.Builder("turbo_overlay", NotificationManagerCompat.IMPORTANCE_LOW).setName("Game Turbo").build());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(service, "turbo_overlay")
                .setSmallIcon(android.R.drawable.ic_media_play)
                .setContentTitle("Game Turbo")
                .setOngoing(true);
        // Each stop button is added only while its feature runs, so the notification can show
        // none, one or both.
        if (crosshairRunning) {
            builder.addAction(0, "Stop crosshair", stopIntent(service, "com.ralbevio.launcher.STOP_CROSSHAIR", 1));
        }
        if (recording) {
            builder.addAction(0, "Stop recording", stopIntent(service, "com.ralbevio.launcher.STOP_RECORDING", 2));
        }
        return builder;
    }

    /**
     * setPackage limits the broadcast to receivers in this app; FLAG_IMMUTABLE gives the explicit
     * mutability flag that Android 12 and later require of every PendingIntent.
     */
    private static PendingIntent stopIntent(Context context, String action, int requestCode) {
        Intent intent = new Intent(action).setPackage(context.getPackageName());
        return PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * AppCompatResources also resolves vector drawables and theme references on older platform
     * versions.
     */
    public static Drawable loadDrawable(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }
}
