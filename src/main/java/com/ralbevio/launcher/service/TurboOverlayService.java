package com.ralbevio.launcher.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The turbo overlay service: only what the settings code uses so far (SettingsManager tag 11
 * registers its receivers and foreground notification on it); the overlay issue builds the panel.
 */
public class TurboOverlayService extends Service {
    public static int serviceState;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
