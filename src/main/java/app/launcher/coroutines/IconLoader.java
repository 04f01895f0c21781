package app.launcher.coroutines;

import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;

/** Gets the icon of the launcher grid's highlighted app (null when it cannot be loaded) and its position. */
public interface IconLoader {
    void onIconLoaded(ApplicationInfo app, Drawable icon, int position);
}
