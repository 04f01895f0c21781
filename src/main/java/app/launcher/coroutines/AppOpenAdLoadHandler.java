package app.launcher.coroutines;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

/**
 * Ends an app-open ad load started by AppOpenAdManager: a loaded ad is kept with its load time,
 * and either way the manager may load again.
 */
public final class AppOpenAdLoadHandler extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenAdManager manager;

    public AppOpenAdLoadHandler(AppOpenAdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdLoaded(AppOpenAd ad) {
        this.manager.appOpenAd = ad;
        this.manager.isLoading = false;
        this.manager.loadTimeMillis = new Date().getTime();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        this.manager.isLoading = false;
    }
}
