package com.ralbevio.launcher.crosshair;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The crosshair overlay service: only what the settings code uses so far (the running flag); the
 * crosshair issue draws the overlay.
 */
public class CrosshairService extends Service {
    public static volatile boolean isRunning;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
