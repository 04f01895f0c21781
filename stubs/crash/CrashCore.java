/* Stand-in for Firebase Crashlytics (not served here): the controller, with the user metadata and the app context. */
package crash;

import android.app.ActivityThread;
import android.content.Context;

public final class CrashCore {
    public final CrashMetadata metadata = new CrashMetadata();
    public final Context context = ActivityThread.currentApplication();
}
