/* Stand-in: Remote Config ConfigMetadataClient; only the members SettingsManager calls. */
package config;

public class MetadataStore {
}
