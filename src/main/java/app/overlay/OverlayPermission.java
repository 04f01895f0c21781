/*
 * Checks the draw-over-other-apps permission and hands the answer to the callback (as
 * PermissionChecker.requestOverlayPermission does, without its setup dialog).
 */
package app.overlay;

import android.content.Context;
import android.provider.Settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OverlayPermission {
    public static void check(Context context, Function1<? super Boolean, Unit> callback) {
        callback.invoke(Settings.canDrawOverlays(context));
    }
}
