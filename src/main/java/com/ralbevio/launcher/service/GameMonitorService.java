package com.ralbevio.launcher.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The game auto-detection service: only what the launch flow uses so far (it is stopped before a
 * game is launched with the turbo overlay); the monitoring issue builds the detection.
 */
public class GameMonitorService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
