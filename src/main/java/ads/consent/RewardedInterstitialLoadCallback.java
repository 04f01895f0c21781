/*
 * Receives the outcome of a rewarded interstitial load started by the manager and writes it into
 * that manager's shared fields. Success stores the ad, installs a full-screen callback bound to
 * the same manager and signals the ready listener. Failure clears the stored ad and forwards the
 * error to the failure listener, if one is set.
 */
package ads.consent;

import app.launcher.coroutines.AdReadyCallback;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import kotlin.jvm.internal.Intrinsics;

public final class RewardedInterstitialLoadCallback extends RewardedInterstitialAdLoadCallback {
    public final RewardedInterstitialManager manager;

    public RewardedInterstitialLoadCallback(RewardedInterstitialManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdLoaded(RewardedInterstitialAd rewardedInterstitialAd) {
        Intrinsics.checkNotNullParameter(rewardedInterstitialAd, "ad");
        // The ad is stored before the listener fires, so a listener that calls show() or
        // isLoaded() right away sees it.
        this.manager.ad = rewardedInterstitialAd;
        rewardedInterstitialAd.setFullScreenContentCallback(new RewardedFullScreenCallback(this.manager));
        AdReadyCallback adReadyCallback = this.manager.loadedListener;
        if (adReadyCallback != null) {
            adReadyCallback.invoke();
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "error");
        loadAdError.getMessage();
        RewardedInterstitialManager rewardedInterstitialManager = this.manager;
        rewardedInterstitialManager.ad = null;
        AppLabelMapper failureListener = rewardedInterstitialManager.failureListener;
        if (failureListener != null) {
            failureListener.invoke(loadAdError);
        }
    }
}
