/*
 * Forwards connectivity events to the landscape launcher activity by posting a LauncherFocusTask
 * to its UI thread, with an event code that depends on both the callback and the mode fixed at
 * construction. Mode 0 posts 8 or 9 on capability changes and 7 on loss, and it does not call the
 * superclass for those two. Any other mode calls the superclass first and then posts 10 on
 * capability changes and 11 on loss. Only mode 1 reports availability, as code 12; other modes
 * just defer to the superclass there.
 */
package app.launcher.coroutines;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import kotlin.jvm.internal.Intrinsics;
import com.ralbevio.launcher.LandscapeLauncherActivity;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback{
    /**
     * Selects which set of event codes this instance posts; only 0 and 1 have their own branches,
     * and any other value follows the default branches.
     */
    public final int mode;
    public final LandscapeLauncherActivity activity;

    public NetworkStateCallback(final LandscapeLauncherActivity activity,final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onAvailable(final Network network) {
        switch(mode){
            case 1 -> {
                Intrinsics.checkNotNullParameter(network, "network");
                super.onAvailable(network);
                // runOnUiThread hands the task to the activity's UI thread, so the activity
                // handles the event there whatever thread the callback arrives on.
                activity.runOnUiThread(new LauncherFocusTask(activity,12));
            }
            default -> {
                super.onAvailable(network);
            }
        }
    }

    @Override
    public final void onCapabilitiesChanged(final Network network, final NetworkCapabilities networkCapabilities) {
        switch(mode){
            case 0 -> {
                Intrinsics.checkNotNullParameter(network, "network");
                Intrinsics.checkNotNullParameter(networkCapabilities, "networkCapabilities");
                // Code 8 is posted when the network has a cellular transport among its transports,
                // even if it also reports others; any other transport mix posts 9.
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    activity.runOnUiThread(new LauncherFocusTask(activity, 8));
                } else {
                    activity.runOnUiThread(new LauncherFocusTask(activity, 9));
                }
            }
            default -> {
                Intrinsics.checkNotNullParameter(network, "network");
                Intrinsics.checkNotNullParameter(networkCapabilities, "capabilities");
                super.onCapabilitiesChanged(network, networkCapabilities);
                activity.runOnUiThread(new LauncherFocusTask(activity,10));
            }
        }

    }

    @Override
    public final void onLost(final Network network) {
        switch(mode){
            case 0 -> {
                Intrinsics.checkNotNullParameter(network, "network");
                activity.runOnUiThread(new LauncherFocusTask(activity,7));
            }
            default -> {
                Intrinsics.checkNotNullParameter(network, "network");
                super.onLost(network);
                activity.runOnUiThread(new LauncherFocusTask(activity,11));
            }
        }
    }

}
