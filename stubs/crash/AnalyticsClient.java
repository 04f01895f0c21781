/* Stand-in for Firebase Crashlytics (not served here): CrashlyticsCore, with its workers and controller. */
package crash;

public final class AnalyticsClient {
    public final CrashWorkers workers = new CrashWorkers();
    public final CrashCore core = new CrashCore();
}
