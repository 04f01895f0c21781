/* Stand-in for WorkManager Schedulers: only the members the library-residue files call. */
package d1;

public final class j {
    public static void b(androidx.work.a_2 configuration, androidx.work.impl.WorkDatabase workDatabase, java.util.List schedulers) {
        throw new UnsupportedOperationException("stand-in");
    }
}
