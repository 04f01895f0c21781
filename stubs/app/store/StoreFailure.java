/* Stand-in for DataStore ReadException: only the members the library-residue files call. */
package app.store;

public class StoreFailure {
    public Throwable opsLog;
}
