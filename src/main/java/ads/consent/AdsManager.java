package ads.consent;

/**
 * Minimal version (issue 14) with only the member TaskRunnable reads; the full AdsManager waits in
 * pending/ for the ads and main-screen issues, which replace this file with it.
 */
public abstract class AdsManager {
    public static app.launcher.coroutines.AppOpenAdManager appOpenAd;
}
