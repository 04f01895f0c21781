/* Stand-in for GA4 measurement service (R8-merged): only the members the library-residue files call. */
package R2;

public class B1_2 {
    public h_2 y;

    public static void m(Object component) {
        throw new UnsupportedOperationException("stand-in");
    }

    public void Z() {
        throw new UnsupportedOperationException("stand-in");
    }

    public Object e(String appId) {
        throw new UnsupportedOperationException("stand-in");
    }

    public B0_2 E(String appId) {
        throw new UnsupportedOperationException("stand-in");
    }

    public Log zzj() {
        throw new UnsupportedOperationException("stand-in");
    }

    public Result c(F1_2 appMetadata) {
        throw new UnsupportedOperationException("stand-in");
    }

    /* GA4 measurement logger */
    public static class Log {
        public Level K;

        /* one GA4 log level */
        public static class Level {
            public void c(String message) {
                throw new UnsupportedOperationException("stand-in");
            }
        }
    }

    /* a GA4 app-instance result */
    public interface Result {
        String g();
    }
}
