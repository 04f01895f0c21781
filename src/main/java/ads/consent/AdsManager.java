package ads.consent;

import android.content.Context;

import app.launcher.coroutines.InstantReplayPermissionCallback;

/**
 * Minimal version (issues 14 and 12) with only the members TaskRunnable and the replay screen's
 * files read; the full AdsManager waits in pending/ for the ads and main-screen issues, which
 * replace this file with it.
 */
public abstract class AdsManager {
    public static app.launcher.coroutines.AppOpenAdManager appOpenAd;
    public static boolean canRequestAds;
    public static boolean adsEnabled;

    public static void checkAdsAllowed(Context context, V6.l_2 resultConsumer) {
        // Both flags must be true; otherwise the consumer gets false synchronously.
        if (adsEnabled && canRequestAds) {
            h4.b_2 builder = new h4.b_2(context);
            builder.b();
            builder.c = new D3.J_2(6);
            q1.b_2 client = builder.a();
            client.g(new l1.k(client, new InstantReplayPermissionCallback(resultConsumer, 4)));
        } else {
            resultConsumer.i(Boolean.FALSE);
        }
    }

    /** The interstitial gate: with no interstitial held here, the follow-up runs after the check. */
    public static void requireConsentThen(Context context, kotlin.jvm.functions.Function0 callback) {
        checkAdsAllowed(context, allowed -> callback.invoke());
    }
}
