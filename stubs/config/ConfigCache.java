/* Stand-in: Remote Config ConfigCacheClient; only the members SettingsManager and the library-residue files call. */
package config;

public class ConfigCache {
    /** get(): the cached config's task. */
    public X2.j b() {
        throw new UnsupportedOperationException("stand-in");
    }
}
