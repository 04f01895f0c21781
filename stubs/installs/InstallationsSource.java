/* Stand-in: Firebase Installations; only the members SettingsManager calls. */
package installs;

public interface InstallationsSource {
}
