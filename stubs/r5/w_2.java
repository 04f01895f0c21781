/* Stand-in for Firebase Perf PerfMetric: only the members the library-residue files call. */
package r5;

public class w_2 {
    public static v_2 B() {
        throw new UnsupportedOperationException("stand-in");
    }

    public static void x(w_2 metric, F_2 value) {
        throw new UnsupportedOperationException("stand-in");
    }
}
