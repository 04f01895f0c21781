/*
 * A single-argument callback for the landscape launcher, whose meaning depends on mode. Mode 0
 * takes a permission result and closes the activity if it was denied. Mode 1 passes a chosen app
 * to onAppChosen, and any other mode passes it to onAppOptionChosen. It always returns kotlin.Unit.INSTANCE,
 * whichever branch ran.
 */
package app.launcher.coroutines;

import android.content.pm.ApplicationInfo;

import com.ralbevio.launcher.LandscapeLauncherActivity;

public final class LauncherResultCallback implements kotlin.jvm.functions.Function1 {
    public final LandscapeLauncherActivity activity;
    public final int mode; // Used to differentiate between uses

    public LauncherResultCallback(LandscapeLauncherActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object o) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (mode) {
            case 0:
                // Unboxing requires a non-null Boolean here; a null argument would throw.
                boolean isGranted = (Boolean) o;
                if (!isGranted) {
                    activity.finish();
                }
                break;
            case 1:
                ApplicationInfo appInfo = (ApplicationInfo) o;
                activity.onAppChosen(appInfo);
                break;
            default:
                ApplicationInfo appInfoFav = (ApplicationInfo) o;
                activity.onAppOptionChosen(appInfoFav);
                break;
        }
        return unit;
    }
}
