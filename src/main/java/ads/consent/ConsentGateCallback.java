/*
 * Receives the allowed flag from AdsManager.checkAdsAllowed and decides whether to show an ad
 * before running the wrapped callback. Mode 0 works with AdsManager.interstitialAd; every other
 * mode works with the rewarded interstitial. The callback runs either later, through the ad's
 * handlers, or at once when ads are not allowed, no usable Activity exists, or no ad is loaded.
 * When no ad is loaded, a new load is also started for next time.
 */
package ads.consent;

import app.launcher.coroutines.DeferredAction;

import android.app.Activity;
import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class ConsentGateCallback implements kotlin.jvm.functions.Function1 {
    public final int mode;
    public final Function0 callback;
    public final Context context;

    public ConsentGateCallback(Function0 callback, Context context, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                Function0 onDone = this.callback;
                if (((Boolean) obj).booleanValue()) {
                    // The ad can only be shown from an Activity; without one the callback runs
                    // with no ad.
                    Activity activity = this.context instanceof Activity ? (Activity) this.context : null;
                    if (activity == null) {
                        onDone.invoke();
                        return kotlin.Unit.INSTANCE;
                    }
                    InterstitialAdHolder interstitialAdHolder = AdsManager.interstitialAd;
                    if (interstitialAdHolder != null && interstitialAdHolder.isLoaded()) {
                        // InterstitialDismissCallback runs onDone and then requests the next
                        // interstitial, so onDone is not called on this path.
                        interstitialAdHolder.show(activity, new InterstitialDismissCallback(onDone, activity));
                    } else {
                        // onDone runs before the load starts, so the action is not held up by the
                        // asynchronous load.
                        onDone.invoke();
                        // loadInterstitial checks this flag again and also returns early for a
                        // non-Activity, which cannot occur here.
                        if (!AdsManager.interstitialLoading) {
                            AdsManager.loadInterstitial(activity);
                        }
                    }
                } else {
                    onDone.invoke();
                }
                return kotlin.Unit.INSTANCE;
            default:
                Function0 onDone2 = this.callback;
                if (((Boolean) obj).booleanValue()) {
                    Activity activity2 = this.context instanceof Activity ? (Activity) this.context : null;
                    // A finishing or destroyed Activity cannot show the ad, so those cases go
                    // straight to the callback.
                    if (activity2 != null && !activity2.isFinishing() && !activity2.isDestroyed()) {
                        RewardedInterstitialManager rewardedHolder = AdsManager.rewardedInterstitialAd;
                        if (rewardedHolder != null && rewardedHolder.isLoaded()) {
                            try {
                                // The show is posted to the UI thread; DeferredAction mode 1
                                // carries the holder, the activity and the callback.
                                activity2.runOnUiThread(new DeferredAction(rewardedHolder, activity2, onDone2, 1));
                            } catch (Exception e) {
                                e.getMessage();
                                onDone2.invoke();
                                Context applicationContext = activity2.getApplicationContext();
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                                // The application context is enough here because
                                // loadRewardedInterstitial does not need an Activity.
                                AdsManager.loadRewardedInterstitial(applicationContext);
                            }
                        } else {
                            onDone2.invoke();
                            if (!AdsManager.rewardedLoading) {
                                Context applicationContext2 = activity2.getApplicationContext();
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext2, "getApplicationContext(...)");
                                AdsManager.loadRewardedInterstitial(applicationContext2);
                            }
                        }
                    } else {
                        if (activity2 != null) {
                            activity2.isFinishing();
                        }
                        if (activity2 != null) {
                            activity2.isDestroyed();
                        }
                        onDone2.invoke();
                    }
                } else {
                    onDone2.invoke();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
