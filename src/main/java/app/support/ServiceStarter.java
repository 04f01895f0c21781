/*
 * Static helper that starts a service as a foreground service through ContextCompat; the private
 * constructor keeps it from being instantiated.
 */
package app.support;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

public final class ServiceStarter {
    private ServiceStarter() {
    }

    public static void startForeground(Context context, Intent intent) {
        ContextCompat.startForegroundService(context, intent);
    }
}
