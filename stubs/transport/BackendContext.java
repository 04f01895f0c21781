/* Stand-in: datatransport TransportContext; only the members SettingsManager calls. */
package transport;

import priority.EventPriority;

/**
 * Unlike datatransport TransportContext, accepts a null backendName.
 */
public final class BackendContext {
    public final String backendName;
    public final byte[] extras;
    public final EventPriority priority;

    public BackendContext(String backendName, byte[] extras, EventPriority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }
}
