/* Stand-in for Firebase ABT FirebaseABTesting: only the members the library-residue files call. */
package X3;

public class c_2 {
    public void d() throws a_2 {
        throw new UnsupportedOperationException("stand-in");
    }

    public void a(java.util.List experiments) throws a_2 {
        throw new UnsupportedOperationException("stand-in");
    }
}
