/* Stand-in: core ResourcesCompat font loading (hands on to it); only the members SettingsManager calls. */
package resources;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

import widget.FontLoadCallback;

public final class FontResources {
    public static Typeface loadFont(Context context, int id, TypedValue value, int style, FontLoadCallback callback, boolean isRequestFromLayoutInflator, boolean isCachedOnly) {
        return ResourcesCompat.getFont(context, id);
    }
}
