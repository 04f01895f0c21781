/* Stand-in for DataStore Data: only the members the library-residue files call. */
package app.store;

public class StoreValue {
    public Object opsLog;
}
