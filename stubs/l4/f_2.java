/* Stand-in for Crashlytics CommonUtils: only the members the library-residue files call. */
package l4;

public final class f_2 {
    public static void b(java.io.Closeable closeable) {
        throw new UnsupportedOperationException("stand-in");
    }
}
