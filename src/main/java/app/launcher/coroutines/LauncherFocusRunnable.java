/*
 * Moves focus in the landscape launcher through a chain of runnables that re-post themselves with
 * a different mode. Mode 0 only posts a mode 1 copy to the activity handler, deferring the work by
 * one message. Mode 1 focuses the first game when the list has entries; otherwise it posts mode 2
 * to the category list. Mode 2 focuses the selected category and shows the drawable held in
 * state.element as the background. The activity's categoryFocused flag records which of the two
 * areas was chosen.
 */
package app.launcher.coroutines;

import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralbevio.launcher.LandscapeLauncherActivity;

public final class LauncherFocusRunnable implements Runnable {

    public final int mode;
    public final LandscapeLauncherActivity activity;
    public final kotlin.jvm.internal.Ref.ObjectRef state;

    public LauncherFocusRunnable(LandscapeLauncherActivity activity, kotlin.jvm.internal.Ref.ObjectRef state, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.state = state;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                activity.handler.post(new LauncherFocusRunnable(activity, state, 1));
                break;
            case 1:
                if (!activity.games.isEmpty()) {
                    // The selection is reset to the first game before adapter.selectFirst() runs; a null
                    // adapter is skipped.
                    activity.gameFocusIndex = 0;
                    AppListAdapter adapter = activity.appListAdapter;
                    if (adapter != null) {
                        adapter.selectFirst();
                    }
                    RecyclerView gameGrid = activity.gameGridRecyclerView;
                    gameGrid.scrollToPosition(0);
                    RecyclerView.ViewHolder holder = gameGrid.findViewHolderForAdapterPosition(0);
                    Handler handler = activity.handler;
                    // The holder may be null; in that case focus is not set here, and a mode 4
                    // LauncherFocusTask is posted 100 ms later instead.
                    if (holder != null) {
                        View itemView = holder.itemView;
                        itemView.requestFocus();
                        itemView.setActivated(true);
                    } else {
                        handler.postDelayed(new LauncherFocusTask(activity, 4), 100L);
                    }
                    // The background is set from the first game's icon only when no holder was
                    // found. games entries are cast to ApplicationInfo, and any failure keeps
                    // the current background.
                    if (holder == null && !activity.games.isEmpty()) {
                        try {
                            Drawable icon = activity.getPackageManager()
                                    .getApplicationIcon((ApplicationInfo) activity.games.get(0));
                            activity.updateBackgroundIcon(icon);
                        } catch (Exception e) {
                            // icon unavailable, keep the current background
                        }
                    }
                    // A mode 5 LauncherFocusTask is always queued 100 ms later in this branch,
                    // whether or not a holder was found.
                    handler.postDelayed(new LauncherFocusTask(activity, 5), 100L);
                    activity.categoryFocused = false;
                } else {
                    View categories = activity.categoryRecyclerView;
                    // With no games, focus goes to the categories, posted on that view so it runs
                    // after the view's pending work.
                    categories.post(new LauncherFocusRunnable(activity, state, 2));
                }
                break;
            default:
                RecyclerView categoryList = activity.categoryRecyclerView;
                // If the holder or its view is null, focus is left untouched, but categoryFocused
                // is still set to true below.
                RecyclerView.ViewHolder categoryHolder = categoryList.findViewHolderForAdapterPosition(activity.selectedCategoryIndex);
                if (categoryHolder != null) {
                    View categoryView = categoryHolder.itemView;
                    if (categoryView != null) {
                        categoryView.requestFocus();
                    }
                }
                activity.categoryFocused = true;
                // state.element is cast to Drawable, so it must hold one whenever it is non-null.
                Object icon = state.element;
                if (icon != null) {
                    activity.updateBackgroundIcon((Drawable) icon);
                }
                break;
        }
    }
}
