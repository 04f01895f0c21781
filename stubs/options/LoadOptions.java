/* Stand-in: Glide Options; only the members SettingsManager calls. */
package options;

public class LoadOptions {
}
