/* Stand-in: datatransport JobInfoScheduler; only the members SettingsManager calls. */
package support;

import android.content.Context;

public final class UploadScheduler {
    public UploadScheduler(EventQueue queue, ScheduleSettings settings, Context context) {
    }
}
