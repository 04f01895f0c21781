/*
 * A short message to the user from overlays and services; type 1 ok, 2 warning, 3 error, 4 info,
 * with the feature's icon. Shown as a plain Toast, without the type or the icon.
 */
package app.overlay2;

import android.content.Context;
import android.widget.Toast;

import java.lang.ref.WeakReference;

public final class FloatingToast {
    public static WeakReference<Context> contextRef;

    public static void showDefault(Context context, String message, int type) {
        showWithIcon(context, message, type, 0);
    }

    public static void showWithIcon(Context context, String message, int type, int icon) {
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
