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

    /** The drawable of crosshair style "1".."5". */
    public static int drawableFor(String style) {
        switch (style) {
            case "2": return com.ralbevio.launcher.R.drawable.ic_crosshair_plus;
            case "3": return com.ralbevio.launcher.R.drawable.ic_crosshair_square;
            case "4": return com.ralbevio.launcher.R.drawable.ic_crosshair_diamond;
            case "5": return com.ralbevio.launcher.R.drawable.ic_crosshair_ring;
            default: return com.ralbevio.launcher.R.drawable.ic_crosshair_dot;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
