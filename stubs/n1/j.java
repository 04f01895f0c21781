/* Stand-in for WorkManager SettableFuture: only the members the library-residue files call. */
package n1;

public class j {
    public Object w;

    public boolean cancel(boolean mayInterruptIfRunning) {
        throw new UnsupportedOperationException("stand-in");
    }

    public boolean j(Object value) {
        throw new UnsupportedOperationException("stand-in");
    }

    public boolean l(Object future) {
        throw new UnsupportedOperationException("stand-in");
    }
}
