/* Stand-in for the FIAM message-type switch map: only the members the library-residue files call. */
package x;

public final class e_2 {
    public static int b(Object type) {
        throw new UnsupportedOperationException("stand-in");
    }
}
