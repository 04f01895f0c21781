package com.ralbevio.launcher.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

import app.crosshair.ui.OverlayController;
import app.overlay.OverlayOwner;
import app.overlay.OverlayReceiver;
import app.overlay.OverlayTextUpdater;
import app.panel.StripeIndicator;
import app.settings.SettingsManager;
import androidx.core.content.ContextCompat;

/**
 * The Game Turbo overlay over a game, in the foreground: its notification with the stop buttons
 * (SettingsManager tag 11), the edge stripe and the side panel with the FPS and ping HUD. A locale
 * change, or a start for another game, rebuilds the panel; STOP_OVERLAY stops the service.
 */
public class TurboOverlayService extends Service {
    /** The foreground notification's id. */
    public static int ID = 1;
    /** 1 while the overlay runs, else 0. */
    public static int serviceState;

    public OverlayOwner overlayViewManager;
    /** The game the overlay was started for (extra package_name, else the current_game pref). */
    public String gamePackage;
    public SettingsManager notificationHelper;
    public OverlayController hud;
    private final List<BroadcastReceiver> receivers = new ArrayList<>();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        notificationHelper = new SettingsManager(this);
        notificationHelper.startOverlayService();
        register(new OverlayReceiver(this, 0), Intent.ACTION_LOCALE_CHANGED);
        register(new OverlayReceiver(this, 1), "com.ralbevio.launcher.STOP_OVERLAY");
        serviceState = 1;
    }

    private void register(BroadcastReceiver receiver, String action) {
        ContextCompat.registerReceiver(this, receiver, new IntentFilter(action), ContextCompat.RECEIVER_NOT_EXPORTED);
        receivers.add(receiver);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String requested = intent != null ? intent.getStringExtra("package_name") : null;
        if (overlayViewManager == null) {
            gamePackage = requested;
            if (gamePackage == null) {
                gamePackage = getSharedPreferences("current_game", Context.MODE_PRIVATE).getString("package_name", null);
            }
            overlayViewManager = new OverlayOwner(this);
            overlayViewManager.show();
            hud = new OverlayController();
            hud.fpsListener = new OverlayTextUpdater(this, 0);
            hud.pingListener = new OverlayTextUpdater(this, 1);
            hud.start();
        } else if (requested != null && !requested.equals(gamePackage)) {
            // Started again for another game: the stripe and a panel rebuilt as a locale change does follow it.
            gamePackage = requested;
            ((StripeIndicator) overlayViewManager.stripeIndicator).launchPackage = gamePackage;
            new OverlayReceiver(this, 0).onReceive(this, new Intent(Intent.ACTION_LOCALE_CHANGED));
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        receivers.addAll((List<BroadcastReceiver>) notificationHelper.tertiary);
        for (BroadcastReceiver receiver : receivers) {
            unregisterReceiver(receiver);
        }
        if (hud != null) {
            hud.fpsJob.cancel(null);
            hud.pingJob.cancel(null);
        }
        if (overlayViewManager != null) {
            overlayViewManager.remove();
        }
        serviceState = 0;
        super.onDestroy();
    }
}
