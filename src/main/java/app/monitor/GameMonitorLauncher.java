/* Starts game auto-detection (GameMonitorService). */
package app.monitor;

import android.content.Context;
import android.content.Intent;

import com.ralbevio.launcher.service.GameMonitorService;

public final class GameMonitorLauncher {
    private GameMonitorLauncher() {
    }

    /**
     * startService starts GameMonitorService, or delivers another start command to it when it is
     * already running.
     */
    public static void start(Context context) {
        context.startService(new Intent(context, GameMonitorService.class));
    }
}
