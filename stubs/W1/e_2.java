/* Stand-in for a settable future: only the members the library-residue files call. */
package W1;

public class e_2 {
    public boolean J(Object value) {
        throw new UnsupportedOperationException("stand-in");
    }

    public boolean N(Throwable error) {
        throw new UnsupportedOperationException("stand-in");
    }
}
