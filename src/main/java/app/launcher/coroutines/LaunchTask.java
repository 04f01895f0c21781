/*
 * Runs one of two actions chosen by kind when invoked. Kind 0 launches a game: it stops
 * monitoring, starts the overlay, schedules a TaskRunnable on the main looper and starts the
 * game's launch intent. It then releases the adapter's overlayPending lock. Any other kind clears
 * the cached rewarded interstitial, runs the wrapped animator and starts loading a new ad.
 */
package app.launcher.coroutines;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import ads.consent.AdsManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.monitor.GameMonitorHelper;
import app.launch.OverlayLauncher;

public final class LaunchTask implements Function0 {
    public final int kind;
    public final Object context;
    public final Object extra;

    public LaunchTask(Object context, int kind, Object extra) {
        this.kind = kind;
        this.context = context;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                DetectedGameAdapter gameAdapter = (DetectedGameAdapter) this.context;
                GameMonitorHelper.stopMonitoring(gameAdapter.context);
                Context context = gameAdapter.context;
                OverlayLauncher.startOverlay(context, ((ApplicationInfo) extra).packageName);
                // The task is posted before the game starts but runs 100 ms later on the main
                // thread.
                new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable(gameAdapter, 0, (ApplicationInfo) extra), 100L);
                // The adapter's context is cast to Activity here, so this path requires an
                // activity context.
                PackageManager packageManager = ((Activity) context).getPackageManager();
                ApplicationInfo applicationInfo = (ApplicationInfo) extra;
                Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage(applicationInfo.packageName);
                // A package without a launch entry gives null and is skipped; NEW_TASK starts the
                // game in its own task.
                if (launchIntentForPackage != null) {
                    launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(launchIntentForPackage);
                    // Games played since the last upsell or review prompt (MainActivity asks after 3).
                    android.content.SharedPreferences plays = new app.settings.ReviewPrefs(context).preferences;
                    plays.edit().putInt("game_play_count", plays.getInt("game_play_count", 0) + 1).apply();
                }
                // The lock is cleared whether or not a launch intent was found.
                gameAdapter.overlayPending = false;
                return Unit.INSTANCE;
            default:
                // The old ad reference is cleared before the callback runs, and the new load uses
                // the application context rather than the activity.
                AdsManager.rewardedInterstitialAd = null;
                ((Function0) this.context).invoke();
                Context applicationContext = ((Activity) extra).getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                AdsManager.loadRewardedInterstitial(applicationContext);
                return Unit.INSTANCE;
        }
    }
}
