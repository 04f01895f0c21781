/* Stand-in: datatransport EventStore; only the members SettingsManager calls. */
package support;

public class EventQueue {
}
