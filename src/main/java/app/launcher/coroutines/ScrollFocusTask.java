/*
 * Either focuses and moves the launcher's game grid to a stored position, or applies a stored
 * position to a SideSheetBehavior's view. taskId 0 and 1 both expect target to be a
 * LandscapeLauncherActivity and run identical steps, while any other id expects a
 * SideSheetBehavior. A target of the wrong type fails with a ClassCastException when run.
 */
package app.launcher.coroutines;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import hidden.material.SideSheetBehavior;
import com.ralbevio.launcher.LandscapeLauncherActivity;

public final class ScrollFocusTask implements Runnable {
    public final int taskId;
    /**
     * Typed only as Object; run casts it according to taskId.
     */
    public final Object target;
    public final int position;

    public ScrollFocusTask(Object target, int position, int taskId) {
        this.taskId = taskId;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void run() {
        int i;
        switch (this.taskId) {
            case 0:
                LandscapeLauncherActivity activity = (LandscapeLauncherActivity) this.target;
                RecyclerView gameGridRecyclerView = activity.gameGridRecyclerView;
                if (gameGridRecyclerView != null) {
                    // Focus is requested on the holder at position before scrollToPosition(position) is called,
                    // so a position with no holder yet is still scrolled to but gets no focus.
                    i = this.position;
                    RecyclerView.ViewHolder viewHolder = gameGridRecyclerView.findViewHolderForAdapterPosition(i);
                    if (viewHolder != null) {
                        View itemView = viewHolder.itemView;
                        if (itemView != null) itemView.requestFocus();
                    }

                    // The grid field is read again before scrollToPosition, and a null there reports through
                    // Intrinsics.throwUninitializedPropertyAccessException and throws, like the outer check.
                    gameGridRecyclerView = activity.gameGridRecyclerView;
                    if (gameGridRecyclerView != null) {
                        gameGridRecyclerView.scrollToPosition(i);
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("gameGridRecyclerView");
                        throw null;
                    }
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("gameGridRecyclerView");
                    throw null;
                }
                break;
            case 1:
                LandscapeLauncherActivity activity2 = (LandscapeLauncherActivity) this.target;
                RecyclerView gameGridRecyclerView2 = activity2.gameGridRecyclerView;
                if (gameGridRecyclerView2 != null) {
                    final int position = this.position;
                    RecyclerView.ViewHolder viewHolder = gameGridRecyclerView2.findViewHolderForAdapterPosition(position);
                    if (viewHolder != null) {
                        View itemView = viewHolder.itemView;
                        if (itemView != null) itemView.requestFocus();
                    }

                    gameGridRecyclerView2 = activity2.gameGridRecyclerView;
                    if (gameGridRecyclerView2 != null) {
                        gameGridRecyclerView2.scrollToPosition(position);
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("gameGridRecyclerView");
                        throw null;
                    }
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("gameGridRecyclerView");
                    throw null;
                }
                break;
            default:
                SideSheetBehavior behavior = (SideSheetBehavior) this.target;
                // When behavior.p.get() gives no view, nothing happens; otherwise position is
                // passed to behavior.z with false.
                View view = (View) behavior.p.get();
                if (view != null) {
                    behavior.z(view, this.position, false);
                }
                break;
        }
    }
}
