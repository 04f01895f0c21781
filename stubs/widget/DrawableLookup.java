/* Stand-in: appcompat AppCompatDrawableManager (hands on to AppCompatResources); only the members SettingsManager calls. */
package widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

public final class DrawableLookup {
    private static final DrawableLookup INSTANCE = new DrawableLookup();
    public final Manager resourceManager = new Manager();

    public static DrawableLookup getInstance() {
        return INSTANCE;
    }

    public static final class Manager {
        /**
         * failIfNotKnown is ignored here; the lookup goes to AppCompatResources.
         */
        public Drawable getDrawable(Context context, int resId, boolean failIfNotKnown) {
            return AppCompatResources.getDrawable(context, resId);
        }
    }
}
