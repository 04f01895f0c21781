/*
 * Only stores the Context it is given; it defines no behavior of its own.
 */
package app.recording;

import android.content.Context;

public final class RecordingNotificationFactory {
    public final Context context;

    public RecordingNotificationFactory(Context context) {
        this.context = context;
    }
}
