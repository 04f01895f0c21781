/* Stand-in: datatransport Priority; only the members SettingsManager calls. */
package priority;

public enum EventPriority {
    DEFAULT
}
