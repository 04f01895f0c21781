/*
 * Tells whether a caught exception is Android's refusal to start a foreground service, in one
 * static check.
 */
package app.errors;

import android.app.ForegroundServiceStartNotAllowedException;

public final class ServiceErrors {
    private ServiceErrors() {
    }

    public static boolean isStartNotAllowed(Exception e) {
        return e instanceof ForegroundServiceStartNotAllowedException;
    }
}
