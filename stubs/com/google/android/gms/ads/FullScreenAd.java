/*
 * Stand-in for Google Mobile Ads (not served here): what the stand-in's interstitial, rewarded
 * interstitial and app-open ads share. A load answers on the main thread: an empty ad unit id
 * fails as an invalid request, any other id loads an ad. The ad shows nothing: show reports it
 * shown (and the reward, if any) and then dismissed; a second show fails.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.rewarded.RewardItem;

public abstract class FullScreenAd {
    private FullScreenContentCallback callback;
    private boolean shown;

    protected static <AdT extends FullScreenAd> void load(String adUnitId, AdT ad, AdLoadCallback<AdT> loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.trim().isEmpty()) {
                loadCallback.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST, "Invalid ad unit ID.", AdError.DOMAIN));
            } else {
                loadCallback.onAdLoaded(ad);
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    protected final void present(OnUserEarnedRewardListener rewardListener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (shown) {
                if (callback != null) {
                    callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown.", AdError.DOMAIN));
                }
                return;
            }
            shown = true;
            if (callback != null) callback.onAdShowedFullScreenContent();
            if (rewardListener != null) rewardListener.onUserEarnedReward(RewardItem.DEFAULT_REWARD);
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
    }
}
