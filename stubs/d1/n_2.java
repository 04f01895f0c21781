/* Stand-in for WorkManager WorkDatabasePathHelper: only the members the library-residue files call. */
package d1;

public final class n_2 {
    public static String a;

    public static String[] a() {
        throw new UnsupportedOperationException("stand-in");
    }
}
