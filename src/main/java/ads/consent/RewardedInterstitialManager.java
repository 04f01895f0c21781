/*
 * Holds at most one loaded rewarded interstitial plus the listeners and flag that the load and
 * full-screen callbacks update. load() requests an ad, and the callback later fills or clears ad.
 * show() displays the ad with a fresh full-screen listener and reward listener, or finishes the
 * launch task at once when there is no ad, the activity is going away, or show throws. reset()
 * detaches and clears everything.
 */
package ads.consent;

import app.launcher.coroutines.AdReadyCallback;
import app.launcher.coroutines.FullScreenAdCallback;
import app.launcher.coroutines.LaunchTask;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import java.lang.ref.WeakReference;

public final class RewardedInterstitialManager {
    /**
     * Held weakly so the manager does not keep a context alive; once it is collected, load() does
     * nothing and no callback ever fires.
     */
    public final WeakReference contextRef;
    public RewardedInterstitialAd ad;
    public AppLabelMapper failureListener;
    public AdReadyCallback loadedListener;
    public boolean showPending;

    public RewardedInterstitialManager(Context context) {
        this.contextRef = new WeakReference(context);
    }

    public final boolean isLoaded() {
        return this.ad != null;
    }

    public final void load(String adUnitId) {
        Context context = (Context) this.contextRef.get();
        if (context != null) {
            RewardedInterstitialAd.load(context, adUnitId, new AdRequest.Builder().build(), new RewardedInterstitialLoadCallback(this));
        }
    }

    public final void reset() {
        RewardedInterstitialAd rewardedInterstitialAd = this.ad;
        if (rewardedInterstitialAd != null) {
            // Detaching the callback keeps a later dismissal of the old ad from writing into this
            // manager after reset.
            rewardedInterstitialAd.setFullScreenContentCallback(null);
        }
        this.ad = null;
        this.loadedListener = null;
        this.failureListener = null;
        this.showPending = false;
    }

    /**
     * Call before load(): the load callback reads these fields when the request completes, and a
     * null listener is simply skipped.
     */
    public final void setListeners(AdReadyCallback loadedListener, AppLabelMapper failureListener) {
        this.loadedListener = loadedListener;
        this.failureListener = failureListener;
    }

    public final void show(Activity activity, LaunchTask launchTask) {
        RewardedInterstitialAd rewardedInterstitialAd = this.ad;
        if (rewardedInterstitialAd == null) {
            launchTask.invoke();
        } else if (!activity.isFinishing() && !activity.isDestroyed()) {
            this.showPending = false;
            rewardedInterstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this, launchTask, 2));
            try {
                rewardedInterstitialAd.show(activity, new RewardListener(this, 1));
            } catch (Exception e) {
                e.getMessage();
                launchTask.invoke();
            }
        } else {
            activity.isFinishing();
            activity.isDestroyed();
            launchTask.invoke();
        }
    }
}
