package app.launcher.coroutines;

import ads.consent.AdsManager;
import ads.consent.InterstitialAdHolder;
import ads.consent.RewardedInterstitialManager;

/**
 * Runs when an ad has loaded into its holder. Kind 2 publishes an interstitial holder and kind 3 a
 * rewarded interstitial holder to AdsManager, and clears that ad's loading flag.
 */
public final class AdReadyCallback implements kotlin.jvm.functions.Function0 {
    public final Object target;
    public final int kind;

    public AdReadyCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 2:
                AdsManager.interstitialAd = (InterstitialAdHolder) this.target;
                AdsManager.interstitialLoading = false;
                return kotlin.Unit.INSTANCE;
            default:
                AdsManager.rewardedInterstitialAd = (RewardedInterstitialManager) this.target;
                AdsManager.rewardedLoading = false;
                return kotlin.Unit.INSTANCE;
        }
    }
}
