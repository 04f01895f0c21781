/* Stand-in: a bundled library's Dagger-built type; only the members SettingsManager calls. */
package core;

public class Registry {
}
