/* Stand-in for Room TransactionExecutor: only the members the library-residue files call. */
package J0;

public class z_2 {
    public void a() {
        throw new UnsupportedOperationException("stand-in");
    }
}
