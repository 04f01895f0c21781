/* Stand-in for Firebase Crashlytics (not served here): CrashlyticsWorkers; common runs tasks in order on one background thread. */
package crash;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CrashWorkers {
    public final ExecutorService common = Executors.newSingleThreadExecutor();
}
