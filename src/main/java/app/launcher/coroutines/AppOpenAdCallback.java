package app.launcher.coroutines;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.jvm.functions.Function0;

/**
 * Installed on an app-open ad before it is shown: once it is dismissed or fails to show, the used
 * ad is dropped, the manager may show again, onComplete runs and the next ad starts loading.
 */
public final class AppOpenAdCallback extends FullScreenContentCallback {
    public final AppOpenAdManager manager;
    public final Activity activity;
    public final Function0 onComplete;

    public AppOpenAdCallback(AppOpenAdManager manager, Activity activity, Function0 onComplete) {
        this.manager = manager;
        this.activity = activity;
        this.onComplete = onComplete;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        finish();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        finish();
    }

    private void finish() {
        this.manager.appOpenAd = null;
        this.manager.isShowing = false;
        this.onComplete.invoke();
        this.manager.loadAd(this.activity);
    }
}
