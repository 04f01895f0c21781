/* Stand-in for Play services TaskCompletionSource: only the members the library-residue files call. */
package X2;

public class k {
    public void b(Object result) {
        throw new UnsupportedOperationException("stand-in");
    }

    public void a(Exception exception) {
        throw new UnsupportedOperationException("stand-in");
    }
}
