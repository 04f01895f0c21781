/* Stand-in for Crashlytics CrashlyticsUncaughtExceptionHandler: only the members the library-residue files call. */
package l4;

public class r_2 {
    public final java.util.concurrent.atomic.AtomicBoolean e = new java.util.concurrent.atomic.AtomicBoolean();
}
