/*
 * Once the overlay permission is granted, starts the crosshair for the game (kind 0) or the turbo
 * overlay service (kind 1).
 */
package app.overlay;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import app.settings.SettingsManager;

import com.ralbevio.launcher.crosshair.CrosshairService;
import com.ralbevio.launcher.service.TurboOverlayService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OverlayStartCallback implements Function1<Boolean, Unit> {
    public final SettingsManager manager;
    public final String packageName;
    public final int kind;

    public OverlayStartCallback(SettingsManager manager, String packageName, int kind) {
        this.manager = manager;
        this.packageName = packageName;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Boolean granted) {
        // When the permission is denied, nothing starts and Unit is still returned.
        if (granted) {
            // manager.primary is cast to Context and supplies both the Intent's component and the
            // start call.
            Context context = (Context) manager.primary;
            Intent intent = new Intent(context, kind == 0 ? CrosshairService.class : TurboOverlayService.class);
            // Both services get the game under the package_name extra.
            intent.putExtra("package_name", packageName);
            // ContextCompat calls startForegroundService on Android O and later and plain
            // startService before that.
            ContextCompat.startForegroundService(context, intent);
        }
        return Unit.INSTANCE;
    }
}
