/* Stand-in for FIAM ThickContent: only the members the library-residue files call. */
package J5;

public class c_2 {
    public c_2 w() {
        throw new UnsupportedOperationException("stand-in");
    }

    public Object z() {
        throw new UnsupportedOperationException("stand-in");
    }
}
