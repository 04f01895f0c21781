/*
 * Wraps one AdMob InterstitialAd. load requests an ad with InterstitialLoadCallback mode 0. On
 * success that callback stores the ad and calls loadCallback; on failure it clears the ad and
 * calls failureCallback. show attaches a full-screen callback and posts the show to the UI thread
 * through DeferredTask. setCallbacks must come before load for either callback to fire.
 */
package ads.consent;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.lang.ref.WeakReference;

public final class InterstitialAdHolder {
    public InterstitialAd interstitialAd;
    public app.launcher.coroutines.AdReadyCallback loadCallback;
    public AppLabelMapper failureCallback;

    public InterstitialAdHolder(Context context) {
        WeakReference contextRef = new WeakReference(context);
    }

    /**
     * The full-screen callback is detached before the ad is dropped, so the ad no longer calls
     * into this holder's callback.
     */
    public final void reset() {
        if (interstitialAd != null) interstitialAd.setFullScreenContentCallback(null);
        interstitialAd = null;
        loadCallback = null;
        failureCallback = null;
    }

    public final boolean isLoaded() {
        return (interstitialAd != null);
    }

    public final void load(Activity activity, String adUnitId) {
        InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(), new InterstitialLoadCallback(this, 0));
    }

    public final void setCallbacks(app.launcher.coroutines.AdReadyCallback loadCallback, AppLabelMapper failureCallback) {
        this.loadCallback = loadCallback;
        this.failureCallback = failureCallback;
    }

    public final void show(Activity activity, InterstitialDismissCallback callback) {
        InterstitialAd ad = interstitialAd;
        // With no ad the callback runs at once, so the caller's action still goes ahead.
        if (ad == null) {
            callback.invoke();
            return;
        }
        ad.setFullScreenContentCallback(new app.launcher.coroutines.FullScreenAdCallback(this, callback, 1));
        // If show throws inside DeferredTask, that task clears the ad and runs callback instead.
        activity.runOnUiThread(new DeferredTask(ad, activity, this, callback, 0));
    }
}
