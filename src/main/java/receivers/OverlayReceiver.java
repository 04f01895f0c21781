/*
 * The turbo overlay's receivers (the job of StateReceiver, to which the overlay issue joins it):
 * kind 0 takes the stop buttons, kind 1 crosshair and kind 2 recording state changes; each
 * refreshes the notification.
 */
package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.settings.ReplayHelper;
import app.settings.SettingsManager;

import com.ralbevio.launcher.crosshair.CrosshairService;

public final class OverlayReceiver extends BroadcastReceiver {
    public final SettingsManager manager;
    public final int kind;

    public OverlayReceiver(SettingsManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (kind == 0) {
            if ("com.ralbevio.launcher.STOP_CROSSHAIR".equals(intent.getAction())) {
                CrosshairService.hideCrosshair(context);
            } else {
                ReplayHelper.stopRecording(context);
            }
        }
        manager.showNotification();
    }
}
