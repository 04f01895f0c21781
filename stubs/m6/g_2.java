/* Stand-in for RxJava Maybe: only the members the library-residue files call. */
package m6;

public class g_2 {
    public static g_2 b(Object item) {
        throw new UnsupportedOperationException("stand-in");
    }
}
