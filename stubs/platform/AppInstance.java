/* Stand-in: FirebaseApp; only the members SettingsManager calls. */
package platform;

public class AppInstance {
}
