/* Stand-in for FIAM InAppMessageLayoutConfig: only the members the library-residue files call. */
package L4;

public class k {
    public int b() {
        throw new UnsupportedOperationException("stand-in");
    }

    public int c() {
        throw new UnsupportedOperationException("stand-in");
    }
}
