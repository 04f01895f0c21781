/* Stand-in: Crashlytics AnalyticsEventLogger; only the members SettingsManager calls. */
package analytics;

import android.os.Bundle;

public interface EventLogger {
    void logEvent(Bundle bundle);
}
