/* Stand-in: Dagger DoubleCheck; only the members SettingsManager calls. */
package core;

public interface CachedProvider {
    Object provide();
}
