/* Stand-in for WorkManager Logger.get (hands on to it): only the members the library-residue files call. */
package androidx.work;

public final class s_2 {
    public static androidx.work.Logger a() {
        return androidx.work.Logger.get();
    }
}
