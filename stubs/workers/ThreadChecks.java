/* Stand-in: Crashlytics worker thread checks; only the members SettingsManager calls. */
package workers;

public final class ThreadChecks {
    public static void checkBlockingThread() {
    }
}
