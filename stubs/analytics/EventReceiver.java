/* Stand-in: Crashlytics AnalyticsEventReceiver; only the members SettingsManager calls. */
package analytics;

import android.os.Bundle;

public interface EventReceiver {
    void onEvent(Bundle bundle, String name);
}
