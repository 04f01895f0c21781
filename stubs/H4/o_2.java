/* Stand-in for FIAM ExperimentPayload: only the members the library-residue files call. */
package H4;

/**
 * Each getter here throws, where the real payload returns its stored field.
 */
public class o_2 {
    public String w() {
        throw new UnsupportedOperationException("stand-in");
    }

    public String B() {
        throw new UnsupportedOperationException("stand-in");
    }

    public String z() {
        throw new UnsupportedOperationException("stand-in");
    }

    public long x() {
        throw new UnsupportedOperationException("stand-in");
    }

    public long A() {
        throw new UnsupportedOperationException("stand-in");
    }

    public long y() {
        throw new UnsupportedOperationException("stand-in");
    }
}
