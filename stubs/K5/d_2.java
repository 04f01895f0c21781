/* Stand-in for a FIAM campaign proto: only the members the library-residue files call. */
package K5;

public class d_2 {
    public Object x() {
        throw new UnsupportedOperationException("stand-in");
    }
}
