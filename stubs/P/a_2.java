/* Stand-in for core BundleCompat (hands on to it): only the members the library-residue files call. */
package P;

public final class a_2 {
    public static <T> T a(android.os.Bundle bundle, String key, Class<T> type) {
        return androidx.core.os.BundleCompat.getParcelable(bundle, key, type);
    }
}
