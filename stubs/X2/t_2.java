/* Stand-in for Play services zzw (Task implementation): only the members the library-residue files call. */
package X2;

public class t_2 {
    public t_2 f(java.util.concurrent.Executor executor, Object continuation) {
        throw new UnsupportedOperationException("stand-in");
    }
}
