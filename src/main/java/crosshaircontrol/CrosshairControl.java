/* Stops the crosshair overlay service. */
package crosshaircontrol;

import android.content.Context;
import android.content.Intent;

import com.ralbevio.launcher.crosshair.CrosshairService;

public final class CrosshairControl {
    public static void stop(Context context) {
        context.stopService(new Intent(context, CrosshairService.class));
    }
}
