/* Stand-in for Firebase Sessions SessionDatastoreImpl: only the members the library-residue files call. */
package app.state;

public class CounterHolder {
    public final java.util.concurrent.atomic.AtomicReference<PermissionResult> state = new java.util.concurrent.atomic.AtomicReference<>();
}
