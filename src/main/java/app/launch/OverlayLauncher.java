/* Starts the turbo overlay service. */
package app.launch;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.ralbevio.launcher.service.TurboOverlayService;

public final class OverlayLauncher {
    private OverlayLauncher() {
    }

    public static void startOverlay(Context context) {
        ContextCompat.startForegroundService(context, new Intent(context, TurboOverlayService.class));
    }
}
