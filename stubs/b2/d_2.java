/* Stand-in for datatransport Priority: only the members the library-residue files call. */
package b2;

public enum d_2 {
    HIGHEST
}
