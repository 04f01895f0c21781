/* Stand-in for datatransport TransportRuntime: only the members the library-residue files call. */
package e2;

public class q_2 {
    public Uploader d;

    public static q_2 a() {
        throw new UnsupportedOperationException("stand-in");
    }

    /* datatransport Uploader */
    public interface Uploader {
        void a(j transportContext, int attemptNumber);
    }
}
