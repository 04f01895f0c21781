/*
 * Thin static wrappers, each forwarding to one newer Android platform call so callers keep that
 * API use in a single place. None of them keep state, and each passes its arguments through
 * unchanged except for the fixed values noted below.
 */
package app.compat;

import android.app.AppOpsManager;
import android.app.Notification;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Window;
import android.view.WindowInsets;
import android.view.accessibility.AccessibilityManager;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.ralbevio.launcher.R;
import com.ralbevio.launcher.crosshair.CrosshairService;

public abstract class CompatUtils {

    /**
     * Returns the app-op mode for the usage-stats operation for this uid and package; the NoThrow
     * variant reports an error mode instead of throwing a SecurityException.
     */
    public static int checkUsageStatsOp(AppOpsManager appOps, int uid, String packageName) {
        return appOps.unsafeCheckOpNoThrow("android:get_usage_stats", uid, packageName);
    }

    /**
     * The platform returns the larger of the 10000 ms passed here as the original timeout and the
     * user's accessibility timeout preference for the given content flags.
     */
    public static int getRecommendedTimeoutMillis(AccessibilityManager am) {
        // 6 = text and controls content flags
        return am.getRecommendedTimeoutMillis(10000, 6);
    }

    public static WindowInsets.Builder newWindowInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    /**
     * Passing false stops the system from enforcing contrast behind the status bar for this
     * window.
     */
    public static void disableStatusBarContrast(Window window) {
        window.setStatusBarContrastEnforced(false);
    }

    public static void saveStyleableAttributes(CoordinatorLayout coordinatorLayout, Context context, int[] attrs,
            AttributeSet attributeSet,
            TypedArray a) {
        // Records the typed attribute values with the coordinator layout style as the default
        // attribute and 0 as the default style resource.
        coordinatorLayout.saveAttributeDataForStyleable(context, attrs, attributeSet, a, R.attr.coordinatorLayoutStyle, 0);
    }

    public static void startForegroundCompat(CrosshairService service, Notification notification) {
        // Uses notification id 1, so any later startForeground or notify for this service must
        // reuse id 1 to replace this notification rather than add one.
        service.startForeground(1, notification, 1073741824);
    }

    /**
     * Unlike the status bar helper, this turns contrast enforcement on for the navigation bar.
     */
    public static void enableNavigationBarContrast(Window window) {
        window.setNavigationBarContrastEnforced(true);
    }
}
