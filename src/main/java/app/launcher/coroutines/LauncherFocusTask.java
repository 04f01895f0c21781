/*
 * Runs one of several focus and selection steps on a LandscapeLauncherActivity, chosen by taskId
 * when the task runs. Cases 0 to 6 move focus or the activated state between the game grid and the
 * category list, keeping categoryFocused, gameFocusIndex and the app list adapter's selection in
 * line. Cases 7 to 11, and any other id, recompute and refresh the primary or secondary state.
 * Case 2 may post case 3 onto the category list so that step runs later, and because the cases use
 * arrow form none of them falls through.
 */
package app.launcher.coroutines;

import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralbevio.launcher.LandscapeLauncherActivity;

import java.util.Collection;

public final class LauncherFocusTask implements Runnable {

    /**
     * Picks the branch in run; any value above 11 takes the default branch.
     */
    public final int taskId;
    public final LandscapeLauncherActivity activity;

    public LauncherFocusTask(LandscapeLauncherActivity activity, int taskId) {
        this.taskId = taskId;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (taskId) {
            case 0 -> {
                // Focus the first game tile
                RecyclerView rv = activity.gameGridRecyclerView;
                // A null grid makes Intrinsics.throwUninitializedPropertyAccessException run with the field name, and if it returns, throw
                // null raises a NullPointerException; the other branches check their lists the
                // same way.
                if (rv == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("gameGridRecyclerView");
                    throw null;
                }
                // When rv.findViewHolderForAdapterPosition(0) gives no holder, focus stays where it was.
                RecyclerView.ViewHolder viewHolder = rv.findViewHolderForAdapterPosition(0);
                if (viewHolder != null) {
                    View itemView = viewHolder.itemView;
                    if (itemView != null) itemView.requestFocus();
                }
            }
            case 1 -> {
                // Focus the selected category
                CategoryAdapter categoryAdapter = activity.categoryAdapter;
                // Without a category adapter, the category at index 0 is focused.
                int pos = (categoryAdapter != null) ? categoryAdapter.selectedIndex : 0;
                RecyclerView rv = activity.categoryRecyclerView;
                if (rv == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("categoryRecyclerView");
                    throw null;
                }
                RecyclerView.ViewHolder viewHolder = rv.findViewHolderForAdapterPosition(pos);
                if (viewHolder != null) {
                    View itemView = viewHolder.itemView;
                    if (itemView != null) itemView.requestFocus();
                }
            }
            case 2 -> {
                // Move focus to the first game, or back to the categories when there is none
                if (!((Collection) activity.games).isEmpty()) {
                    activity.gameFocusIndex = 0;
                    AppListAdapter appListAdapter = activity.appListAdapter;
                    if (appListAdapter != null) appListAdapter.selectFirst();

                    RecyclerView rv = activity.gameGridRecyclerView;
                    if (rv == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("gameGridRecyclerView");
                        throw null;
                    }
                    // scrollToPosition is called before rv.findViewHolderForAdapterPosition(0), so the lookup happens after it; either way
                    // focus is requested only when a holder is returned.
                    rv.scrollToPosition(0);

                    rv = activity.gameGridRecyclerView;
                    if (rv == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("gameGridRecyclerView");
                        throw null;
                    }
                    RecyclerView.ViewHolder viewHolder = rv.findViewHolderForAdapterPosition(0);
                    if (viewHolder != null) {
                        View itemView = viewHolder.itemView;
                        if (itemView != null) itemView.requestFocus();
                    }

                    activity.categoryFocused = false;

                    // If no holder came back, the background is still updated from the first
                    // game's icon; a failed icon lookup clears it with null.
                    if (viewHolder == null) {
                        ApplicationInfo appInfo = (ApplicationInfo) activity.games.get(0);
                        try {
                            Drawable icon = activity.getPackageManager().getApplicationIcon(appInfo);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(icon, "getApplicationIcon(...)");
                            activity.updateBackgroundIcon(icon);
                        } catch (Exception e) {
                            activity.updateBackgroundIcon(null);
                        }
                    }
                } else {
                    View categoryView = activity.categoryRecyclerView;
                    if (categoryView == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("categoryRecyclerView");
                        throw null;
                    }
                    // Posting defers case 3 through the list's message queue instead of running it
                    // inside this run.
                    categoryView.post(new LauncherFocusTask(activity, 3));
                }
            }
            case 3 -> {
                // Focus the current category
                RecyclerView rv = activity.categoryRecyclerView;
                if (rv == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("categoryRecyclerView");
                    throw null;
                }
                // Uses selectedCategoryIndex, not the adapter's selectedIndex used in case 1, and
                // categoryFocused becomes true even when no holder was found.
                RecyclerView.ViewHolder viewHolder = rv.findViewHolderForAdapterPosition(activity.selectedCategoryIndex);
                if (viewHolder != null) {
                    View itemView = viewHolder.itemView;
                    if (itemView != null) itemView.requestFocus();
                }
                activity.categoryFocused = true;
            }
            case 4 -> {
                // Focus and activate the first game tile
                RecyclerView rv = activity.gameGridRecyclerView;
                if (rv == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("gameGridRecyclerView");
                    throw null;
                }
                RecyclerView.ViewHolder viewHolder = rv.findViewHolderForAdapterPosition(0);
                if (viewHolder != null) {
                    View itemView = viewHolder.itemView;
                    if (itemView != null) itemView.requestFocus();
                }

                // Activation is separate from focus; the same tile is both focused and marked
                // activated.
                if (viewHolder != null) {
                    View itemView = viewHolder.itemView;
                    if (itemView != null) itemView.setActivated(true);
                }
            }

            case 5 -> {
                // Keep the first game tile selected while the categories are not focused
                if (!activity.categoryFocused) {
                    AppListAdapter appListAdapter = activity.appListAdapter;
                    if (appListAdapter == null || appListAdapter.selectedPosition != 0) {
                        if (appListAdapter != null) appListAdapter.selectFirst();
                        RecyclerView rv = activity.gameGridRecyclerView;
                        if (rv == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("gameGridRecyclerView");
                            throw null;
                        }
                        RecyclerView.ViewHolder viewHolder = rv.findViewHolderForAdapterPosition(0);
                        if (viewHolder != null) {
                            View itemView = viewHolder.itemView;
                            if (itemView != null) itemView.setActivated(true);
                        }
                    }
                }
            }
            case 6 -> {
                // Select the first app tile unless it is already selected
                AppListAdapter appListAdapter = activity.appListAdapter;
                // A null adapter does nothing, and position 0 is left as it is, so selectFirst is
                // not repeated.
                if (appListAdapter != null && appListAdapter.selectedPosition == 0) {
                    // Already correctly selected
                } else if (appListAdapter != null) {
                    appListAdapter.selectFirst();
                }
            }

            case 7 -> {
                // Cases 7 and 9 recompute the primary state; case 8 forces it to true.
                activity.refreshPrimaryState(activity.computePrimaryState());
            }

            case 8 -> {
                activity.refreshPrimaryState(true);
            }

            case 9 -> {
                activity.refreshPrimaryState(activity.computePrimaryState());
            }

            case 10 -> {
                // Cases 10, 11 and every other id recompute the secondary state.
                activity.refreshSecondaryState(activity.computeSecondaryState());
            }
            
            case 11 -> {
                activity.refreshSecondaryState(activity.computeSecondaryState());
            }

            default -> {
                activity.refreshSecondaryState(activity.computeSecondaryState());
            }
        }
    }
}
