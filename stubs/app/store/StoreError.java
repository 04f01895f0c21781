/* Stand-in for DataStore Final: only the members the library-residue files call. */
package app.store;

public class StoreError {
    public Throwable opsLog;
}
