/* Stand-in for datatransport TransportContext: only the members the library-residue files call. */
package e2;

public class j {
    public j b(b2.d_2 priority) {
        throw new UnsupportedOperationException("stand-in");
    }
}
