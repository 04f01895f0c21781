/*
 * TurboOverlayService's companion: starts the turbo overlay for a game and stops it; launches a
 * game from the app (the loading screen's launch target).
 */
package app.launch;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import com.ralbevio.launcher.service.TurboOverlayService;

import java.nio.MappedByteBuffer;

public final class OverlayLauncher {
    private OverlayLauncher() {
    }

    public static void startOverlay(Context context) {
        startOverlay(context, null);
    }

    public static void startOverlay(Context context, String packageName) {
        Intent intent = new Intent(context, TurboOverlayService.class).putExtra("package_name", packageName);
        ContextCompat.startForegroundService(context, intent);
    }

    public static void stopOverlay(Context context) {
        context.stopService(new Intent(context, TurboOverlayService.class));
    }

    public static void launch(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /** The emoji font loader's file mapping (no app job reaches it). */
    public static MappedByteBuffer mapFile(Context context, Uri uri) {
        throw new UnsupportedOperationException("emoji2 TypefaceCompatUtil.mmap");
    }
}
