/*
 * Whether one permission of the setup dialog is granted, for a Context: kind 6 overlay, 7 storage,
 * 8 usage access, 9 audio recording, 10 notifications.
 */
package app.launcher.coroutines;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import app.overlay2.PermissionChecker;

public final class PermissionCheck implements kotlin.jvm.functions.Function1 {
    public final int kind;

    public PermissionCheck(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        // The argument must be a Context, or the cast throws ClassCastException.
        Context context = (Context) value;
        switch (this.kind) {
            case 6:
                return Settings.canDrawOverlays(context);
            case 7:
                return granted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            case 8:
                return PermissionChecker.hasUsageStatsPermission(context);
            case 9:
                return granted(context, Manifest.permission.RECORD_AUDIO);
            // Kind 10 and any unlisted kind land here; from API 33 notifications need the
            // POST_NOTIFICATIONS runtime permission, while earlier releases only ask whether the
            // app's notifications are enabled.
            default:
                return Build.VERSION.SDK_INT >= 33
                        ? granted(context, Manifest.permission.POST_NOTIFICATIONS)
                        : androidx.core.app.NotificationManagerCompat.from(context).areNotificationsEnabled();
        }
    }

    /**
     * Anything other than PERMISSION_GRANTED, such as denied, yields false, and the boolean is
     * boxed to Boolean by invoke.
     */
    private static boolean granted(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
