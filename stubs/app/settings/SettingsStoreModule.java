/* Stand-in for a FIAM Dagger executors module: only the members the library-residue files call. */
package app.settings;

public class SettingsStoreModule {
}
