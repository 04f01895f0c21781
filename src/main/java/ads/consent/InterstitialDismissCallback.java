package ads.consent;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

public final class InterstitialDismissCallback implements V6.a_2 {
    public final Function0 callback;
    public final Activity activity;

    public InterstitialDismissCallback(Function0 callback, Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public final Object b() {
        // Cleared first, so the loadInterstitial call below does not treat the used ad as still
        // loaded.
        AdsManager.interstitialAd = null;
        callback.invoke();
        AdsManager.loadInterstitial(activity);
        return kotlin.Unit.INSTANCE;
    }
}
