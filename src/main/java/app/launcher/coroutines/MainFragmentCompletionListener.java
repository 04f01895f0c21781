/*
 * Listener that calls the fragment's reloadGames() in two ways: onRefresh() calls it every time, while onComplete
 * calls it only for a task whose j() is true and only while the fragment is added and not
 * detached; otherwise g() is called on the task.
 */
package app.launcher.coroutines;

import com.ralbevio.launcher.MainFragment;

public final class MainFragmentCompletionListener implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener, X2.e_2 {
    public final MainFragment fragment;

    public MainFragmentCompletionListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        this.fragment.reloadGames();
    }

    @Override
    public void onComplete(X2.j task) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "task");
        if (task.j()) {
            MainFragment boundFragment = this.fragment;
            if (boundFragment.isAdded() && !boundFragment.isDetached()) {
                this.fragment.reloadGames();
            }
        } else {
            task.g();
        }
    }
}
