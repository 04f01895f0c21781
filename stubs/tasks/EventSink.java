/* Stand-in: Crashlytics origin event logger (also dynamicanimation's frame callback dispatcher); only the members SettingsManager calls. */
package tasks;

import android.os.Bundle;

public interface EventSink {
    void logEvent(Bundle bundle);
}
