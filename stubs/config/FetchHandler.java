/* Stand-in: Remote Config ConfigFetchHandler; only the members SettingsManager calls. */
package config;

public class FetchHandler {
}
