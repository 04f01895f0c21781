/* Stand-in: Dagger Factory; only the members SettingsManager calls. */
package core;

public interface ComponentProvider {
}
