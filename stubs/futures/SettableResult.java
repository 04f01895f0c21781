/* Stand-in for WorkManager SettableFuture: only the members the library-residue files call. */
package futures;

public abstract class SettableResult implements ResultFuture {
}
