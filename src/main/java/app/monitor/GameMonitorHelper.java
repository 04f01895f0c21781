/* Starts and stops the game auto-detection service. */
package app.monitor;

import android.content.Context;
import android.content.Intent;

import com.ralbevio.launcher.service.GameMonitorService;

public final class GameMonitorHelper {
    private GameMonitorHelper() {
    }

    /**
     * stopService ends GameMonitorService if it is running and does nothing otherwise; the
     * explicit Intent names it by class.
     */
    public static void stopMonitoring(Context context) {
        context.stopService(new Intent(context, GameMonitorService.class));
    }
}
