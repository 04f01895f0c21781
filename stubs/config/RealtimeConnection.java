/* Stand-in: Remote Config ConfigRealtimeHttpClient; only the members SettingsManager calls. */
package config;

import android.content.Context;

import installs.InstallationsSource;
import platform.AppInstance;

import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

public final class RealtimeConnection {
    /**
     * This stub ignores every argument, unlike the real client, which keeps them for its later
     * connection.
     */
    public RealtimeConnection(AppInstance app, InstallationsSource installations, FetchHandler fetchHandler, ConfigCache cache, Context context, String namespace, Set<Object> listeners, MetadataStore metadata, ScheduledExecutorService executor) {
    }
}
