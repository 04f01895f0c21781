/* Stand-in for a Google Mobile Ads adapter holder (AdListener d, InterstitialAd g): only the members the library-residue files call. */
package Y1;

public class k {
    public Listener d;
    public Object g;

    /* the adapter's AdListener */
    public interface Listener {
        void onAdFailedToLoad(Object error);

        void onAdLoaded();
    }
}
