/* Stand-in for Crashlytics CrashlyticsController: only the members the library-residue files call. */
package l4;

public class l_2 {
    public r_2 n;
    public r4.d_2 m;

    public String d() {
        throw new UnsupportedOperationException("stand-in");
    }
}
