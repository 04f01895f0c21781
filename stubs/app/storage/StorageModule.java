/* Stand-in for a FIAM Dagger application module: only the members the library-residue files call. */
package app.storage;

public class StorageModule {
}
