/* Stand-in for Firebase Perf TransportManager: only the members the library-residue files call. */
package p5;

public class g_2 {
    public void c(r5.F_2 metric, r5.i_2 state) {
        throw new UnsupportedOperationException("stand-in");
    }

    public void d(r5.v_2 builder, r5.i_2 state) {
        throw new UnsupportedOperationException("stand-in");
    }
}
