/*
 * Receives broadcasts and refreshes the notification built by the held SettingsManager. The kind
 * set at construction decides which actions count. Kind 0 handles the stop-crosshair and
 * stop-recording actions, kind 1 the crosshair state change, and any other kind the recording
 * state change. A null intent or any other action is ignored.
 */
package app.crosshair.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.settings.ReplayHelper;
import app.settings.SettingsManager;

import com.ralbevio.launcher.crosshair.CrosshairService;
import com.ralbevio.launcher.service.TurboOverlayService;

import kotlin.jvm.internal.Intrinsics;

public final class StateReceiver extends BroadcastReceiver {
    public final int kind;
    public final SettingsManager settingsManager;

    public StateReceiver(SettingsManager settingsManager, int kind) {
        this.kind = kind;
        this.settingsManager = settingsManager;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0:
                String action = intent != null ? intent.getAction() : null;
                if (action != null) {
                    // The hash comparison only narrows the action, and equals then confirms it. A
                    // string whose hash collides still returns without acting.
                    int hashCode = action.hashCode();
                    if (hashCode != -261949507) {
                        if (hashCode != 142455278) {
                            return;
                        } else if (!action.equals("com.ralbevio.launcher.STOP_CROSSHAIR")) {
                            return;
                        } else {
                            SettingsManager manager = this.settingsManager;
                            // The crosshair is hidden only while the service reports it running,
                            // but the notification is refreshed either way.
                            if (CrosshairService.isRunning) {
                                // primary must hold a TurboOverlayService for this cast to
                                // succeed.
                                CrosshairService.hideCrosshair((TurboOverlayService) manager.primary);
                            }
                            manager.showNotification();
                        }
                    } else if (!action.equals("com.ralbevio.launcher.STOP_RECORDING")) {
                        return;
                    } else {
                        // stopRecording needs the context, so a null context throws here.
                        Intrinsics.checkNotNull(context);
                        ReplayHelper.stopRecording(context);
                        this.settingsManager.showNotification();
                    }
                }
                return;
            case 1:
                if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "com.ralbevio.launcher.CROSSHAIR_STATE_CHANGED")) {
                    this.settingsManager.showNotification();
                    return;
                }
                return;
            default:
                if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "com.ralbevio.launcher.RECORDING_STATE_CHANGED")) {
                    this.settingsManager.showNotification();
                    return;
                }
                return;
        }
    }
}
