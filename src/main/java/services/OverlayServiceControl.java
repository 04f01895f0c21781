/* Stops the turbo overlay service. */
package services;

import android.content.Context;
import android.content.Intent;

import com.ralbevio.launcher.service.TurboOverlayService;

public final class OverlayServiceControl {
    public static void stop(Context context) {
        context.stopService(new Intent(context, TurboOverlayService.class));
    }
}
