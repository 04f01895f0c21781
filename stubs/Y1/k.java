/* Stand-in for a Google Mobile Ads mediation adapter (not served here): the ad listener and interstitial that InterstitialLoadCallback's library branch fills. */
package Y1;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class k {
    public AdListener d;
    public InterstitialAd g;
}
