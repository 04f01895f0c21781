/* Stand-in for a Firebase Perf metric proto builder: only the members the library-residue files call. */
package r5;

public class C_2 {
    public Object j() {
        throw new UnsupportedOperationException("stand-in");
    }
}
