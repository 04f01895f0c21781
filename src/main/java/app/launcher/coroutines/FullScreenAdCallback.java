package app.launcher.coroutines;

import ads.consent.InterstitialAdHolder;
import ads.consent.RewardedInterstitialManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.jvm.functions.Function0;

/**
 * Installed when an ad is shown: once it is dismissed or fails to show, the holder lets the used
 * ad go and the waiting flow goes on. Kind 1 serves an interstitial holder, kind 2 a rewarded
 * interstitial holder.
 */
public final class FullScreenAdCallback extends FullScreenContentCallback {
    public final Object holder;
    public final Function0 onDone;
    public final int kind;

    public FullScreenAdCallback(Object holder, Function0 onDone, int kind) {
        this.holder = holder;
        this.onDone = onDone;
        this.kind = kind;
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
        switch (this.kind) {
            case 1:
                ((InterstitialAdHolder) this.holder).reset();
                break;
            default:
                ((RewardedInterstitialManager) this.holder).reset();
                break;
        }
        this.onDone.invoke();
    }
}
