/* Stand-in for Firebase Crashlytics (not served here): FirebaseCrashlytics. Custom keys are kept in memory; recorded exceptions go to the log. */
package services;

import android.util.Log;

import crash.AnalyticsClient;

public final class AnalyticsEvent {
    private static final AnalyticsEvent INSTANCE = new AnalyticsEvent();

    public final AnalyticsClient client = new AnalyticsClient();

    public static AnalyticsEvent getInstance() {
        return INSTANCE;
    }

    public void setCustomKey(String key, String value) {
        client.core.metadata.customKeys.setValue(key, value);
    }

    public void recordException(Throwable throwable) {
        Log.w("FirebaseCrashlytics", "Recorded non-fatal exception", throwable);
    }
}
