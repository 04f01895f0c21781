/* Stand-in: a bundled library's Dagger-built type; only the members SettingsManager calls. */
package core;

public final class Assembly {
    public Assembly(AppContextHolder holder, Object session, Registry registry) {
    }
}
