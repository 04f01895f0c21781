/*
 * Instant replay as SettingsManager starts and stops it for a game. The recording flow itself is
 * ReplayHelper's (requestRecordingPermission, stopRecording, recording); the instant-replay issue
 * joins this class to it.
 */
package app.settings;

import android.content.Context;
import android.content.Intent;

public final class RecordingController {
    public static volatile boolean isRecording;

    public static void start(Context context, String packageName) {
        Intent intent = new Intent().setClassName(context, "com.ralbevio.launcher.ui.MediaProjectionActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("packageName", packageName);
        context.startActivity(intent);
    }

    public static void stop(Context context) {
        if (isRecording) {
            context.stopService(new Intent().setClassName(context, "com.ralbevio.launcher.service.InstantReplayService").setAction("STOP"));
            isRecording = false;
        }
    }
}
