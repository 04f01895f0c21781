/*
 * Default full-screen callback, installed on each newly loaded ad until show() replaces it with
 * its own listener. It clears the manager's stored ad once the ad is dismissed or fails to show,
 * so isLoaded() turns false and a new load is needed. Click, impression and shown events are
 * ignored.
 */
package ads.consent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.jvm.internal.Intrinsics;

public final class RewardedFullScreenCallback extends FullScreenContentCallback {
    public final RewardedInterstitialManager manager;

    public RewardedFullScreenCallback(RewardedInterstitialManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        RewardedInterstitialManager rewardedInterstitialManager = this.manager;
        boolean showPending = rewardedInterstitialManager.showPending;
        rewardedInterstitialManager.ad = null;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "error");
        adError.getMessage();
        this.manager.ad = null;
    }

    @Override
    public final void onAdImpression() {
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }
}
