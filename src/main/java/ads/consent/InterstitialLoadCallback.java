/*
 * AdMob load callback shared by two kinds of owner, selected by mode. Mode 0 updates an
 * InterstitialAdHolder: it stores or clears the ad and calls the holder's success or failure
 * callback when one is set. Any other mode stores the ad on a Y1.k owner and forwards both events
 * to that owner's d field.
 */
package ads.consent;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final int mode;
    public final Object owner;

    public InterstitialLoadCallback(Object owner, int mode) {
        super();
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (this.mode) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loadAdError, "error");
                loadAdError.getMessage();
                ((InterstitialAdHolder) this.owner).interstitialAd = null;
                AppLabelMapper appLabelMapper = ((InterstitialAdHolder) this.owner).failureCallback;
                // A holder with no callbacks set simply keeps the cleared state.
                if (appLabelMapper != null) {
                    appLabelMapper.invoke(loadAdError);
                    return;
                }
                return;
            default:
                ((Y1.k) this.owner).d.onAdFailedToLoad(loadAdError);
                return;
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        switch (this.mode) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ad, "ad");
                ((InterstitialAdHolder) this.owner).interstitialAd = ad;
                app.launcher.coroutines.AdReadyCallback loadCallback = ((InterstitialAdHolder) this.owner).loadCallback;
                if (loadCallback != null) {
                    loadCallback.invoke();
                    return;
                }
                return;
            default:
                ((Y1.k) this.owner).g = ad;
                ((Y1.k) this.owner).d.onAdLoaded();
                return;
        }
    }
}
