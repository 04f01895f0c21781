/* Stand-in for GA4 measurement store: only the members the library-residue files call. */
package R2;

public class h_2 {
    public Object r0(String appId) {
        throw new UnsupportedOperationException("stand-in");
    }
}
