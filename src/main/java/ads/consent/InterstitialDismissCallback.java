/*
 * Runs after an interstitial is finished: it clears the shared ad, continues the caller's action,
 * then starts loading the next interstitial from the same Activity.
 */
package ads.consent;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

public final class InterstitialDismissCallback implements kotlin.jvm.functions.Function0 {
    public final Function0 callback;
    public final Activity activity;

    public InterstitialDismissCallback(Function0 callback, Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Cleared first so that loadInterstitial below does not skip the load as already loaded.
        AdsManager.interstitialAd = null;
        callback.invoke();
        AdsManager.loadInterstitial(activity);
        return kotlin.Unit.INSTANCE;
    }
}
