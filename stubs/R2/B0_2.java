/* Stand-in for GA4 consent settings: only the members the library-residue files call. */
package R2;

public class B0_2 {
    public boolean i(A0_2 type) {
        throw new UnsupportedOperationException("stand-in");
    }

    public static B0_2 c(int source, String consent) {
        throw new UnsupportedOperationException("stand-in");
    }
}
