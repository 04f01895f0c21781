/* Stand-in for Firebase Perf PerfMetric.Builder: only the members the library-residue files call. */
package r5;

public class v_2 {
    public Object x;

    public void l() {
        throw new UnsupportedOperationException("stand-in");
    }
}
