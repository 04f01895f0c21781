package ads.consent;

import android.app.Activity;

public final class InterstitialDismissCallback implements V6.a_2 {
    public final V6.a_2 callback;
    public final Activity activity;

    public InterstitialDismissCallback(V6.a_2 callback, Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public final Object b() {
        // Cleared first, so the loadInterstitial call below does not treat the used ad as still
        // loaded.
        AdsManager.interstitialAd = null;
        callback.b();
        AdsManager.loadInterstitial(activity);
        return J6.i_2.a;
    }
}
