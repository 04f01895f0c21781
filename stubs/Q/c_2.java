/* Stand-in for datatransport TransportImpl: only the members the library-residue files call. */
package Q;

public class c_2 {
    public Object y;
}
