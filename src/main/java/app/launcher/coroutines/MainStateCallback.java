/*
 * Applies a Boolean result to MainActivity in one of four ways chosen by kind. Kind 0 records
 * premiumHidden, then sets up ad consent or hides the warning banner. Kind 1 posts a
 * MainThreadAction of kind 2, which does nothing, on false, and kind 2 runs a DeferredActivityTask carrying the result. Any other kind shows
 * or hides the banner by permissions and may start game monitoring. Several branches touch
 * warningBanner directly, so invoke must run only after the activity has assigned it, and on the
 * thread that owns its views.
 */
package app.launcher.coroutines;

import android.provider.Settings;
import android.view.View;

import app.monitor.GameMonitorLauncher;
import app.overlay2.PermissionChecker;
import app.support.MainThreadAction;

import com.ralbevio.launcher.MainActivity;
import com.ralbevio.launcher.service.GameMonitorService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MainStateCallback implements Function1 {
    public final MainActivity activity;
    public final int kind;

    public MainStateCallback(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p0) {
        MainActivity mainActivity = this.activity;
        boolean result = ((Boolean) p0).booleanValue();
        switch (kind) {
            case 0:
                // premiumHidden is written before the task goes to runOnUiThread, which runs
                // MainActivityTask at once when already on the UI thread and queues it otherwise.
                // Either way, the field already holds the new value when the task runs.
                mainActivity.premiumHidden = result;
                mainActivity.runOnUiThread(new MainActivityTask(mainActivity, 0));
                if (mainActivity.premiumHidden) {
                    mainActivity.setupAdConsent();
                    break;
                } else {
                    View banner = mainActivity.warningBanner;
                    if (banner == null) {
                        // throwUninitializedPropertyAccessException always throws, so the null
                        // assignment after it is never reached and setVisibility is never called
                        // on null.
                        Intrinsics.throwUninitializedPropertyAccessException("warningBanner");
                        banner = null;
                    }
                    banner.setVisibility(View.GONE);
                    break;
                }
            case 1: {
                // A true result does nothing here; false posts a MainThreadAction of kind 2, which does nothing.
                if (!result) {
                    mainActivity.runOnUiThread(new MainThreadAction(mainActivity, 2));
                    break;
                }
                break;
            }
            case 2: {
                mainActivity.runOnUiThread(new DeferredActivityTask(mainActivity, result, 0));
                break;
            }
            default:
                if (result) {
                    // The banner stays visible until both permissions are granted
                    boolean permissionsGranted = PermissionChecker.hasUsageStatsPermission(mainActivity) && Settings.canDrawOverlays(mainActivity);
                    View banner = mainActivity.warningBanner;
                    if (banner == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("warningBanner");
                        banner = null;
                    }
                    banner.setVisibility(!permissionsGranted ? View.VISIBLE : View.GONE);
                    if (permissionsGranted) {
                        GameMonitorLauncher.start(mainActivity);
                    }
                    break;
                } else {
                    // A false result hides the banner without checking either permission.
                    View banner = mainActivity.warningBanner;
                    if (banner == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("warningBanner");
                        banner = null;
                    }
                    banner.setVisibility(View.GONE);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
