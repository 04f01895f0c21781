/*
 * Keeps at most one app-open ad and starts a fresh load only when no ad is held or the held one is
 * four hours old or more. The isLoading flag blocks overlapping loads, and the
 * AppOpenAdLoadHandler is given this manager instance.
 */
package app.launcher.coroutines;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class AppOpenAdManager {
    public AppOpenAd appOpenAd;
    public boolean isLoading;
    public boolean isShowing;
    public long loadTimeMillis;

    public final void loadAd(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Nothing in this class clears isLoading, so after a load starts every later call returns
        // here until the flag is reset elsewhere.
        if (this.isLoading) {
            return;
        }
        AppOpenAd appOpenAd = this.appOpenAd;
        // A loaded ad is reused for up to four hours
        if (appOpenAd == null || new Date().getTime() - this.loadTimeMillis >= 14400000) {
            this.isLoading = true;
            AdRequest adRequest = new AdRequest.Builder().build();
            Intrinsics.checkNotNullExpressionValue(adRequest, "build(...)");
            t5.a_2 config = t5.a_2.e();
            Intrinsics.checkNotNullExpressionValue(config, "getInstance()");
            // The ad unit id is read from t5.a_2.e() under the key "admob_ads_open_id" each time a
            // load starts.
            AppOpenAd.load(context, config.f("admob_ads_open_id"), adRequest, new AppOpenAdLoadHandler(this));
        }
    }
}
