/* Stand-in for Crashlytics CrashlyticsCore: only the members the library-residue files call. */
package l4;

public class p_2 {
    public l_2 g;

    public void a(L2.y_2 settingsProvider) {
        throw new UnsupportedOperationException("stand-in");
    }
}
