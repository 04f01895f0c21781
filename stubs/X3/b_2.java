/* Stand-in for Firebase ABT AbtExperimentInfo: only the members the library-residue files call. */
package X3;

public class b_2 {
    public b_2(String experimentId, String variantId, String triggerEventName, java.util.Date startTime, long triggerTimeoutMillis, long timeToLiveMillis) {
    }

    public java.util.HashMap f() {
        throw new UnsupportedOperationException("stand-in");
    }

    public static void g(java.util.Map experiment) throws a_2 {
        throw new UnsupportedOperationException("stand-in");
    }

    public static Object b(java.util.Map experiment) {
        throw new UnsupportedOperationException("stand-in");
    }
}
