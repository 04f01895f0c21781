/* Stand-in for a gRPC Channel: only the members the library-residue files call. */
package app.store;

public interface SettingsStore {
}
