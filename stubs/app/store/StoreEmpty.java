/* Stand-in for DataStore UnInitialized: only the members the library-residue files call. */
package app.store;

public class StoreEmpty {
}
