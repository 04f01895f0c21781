/*
 * Receives the icon of the launcher grid's highlighted game (AppListAdapter, FocusHighlightListener,
 * TaskRunnable kind 1), or null when the package manager could not give one.
 */
package app.launcher.coroutines;

import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;

public interface IconLoader {
    void onIconLoaded(ApplicationInfo info, Drawable icon, int position);
}
