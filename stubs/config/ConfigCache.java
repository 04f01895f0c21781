/* Stand-in: Remote Config ConfigCacheClient; only the members SettingsManager calls. */
package config;

public class ConfigCache {
}
