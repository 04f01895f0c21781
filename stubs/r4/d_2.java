/* Stand-in for Crashlytics UserMetadata / CrashlyticsController writer (R8-merged): only the members the library-residue files call. */
package r4;

public class d_2 {
    public Object C;
    public Object x;
    public Object w;

    public void g(Throwable throwable, Thread thread, String sessionId, String type, long timestampSeconds, boolean isFatal) {
        throw new UnsupportedOperationException("stand-in");
    }
}
