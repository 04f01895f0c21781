/* Stand-in: a bundled library's Dagger provider; only the members SettingsManager calls. */
package lookup;

public interface SessionSource {
    Object provide();
}
