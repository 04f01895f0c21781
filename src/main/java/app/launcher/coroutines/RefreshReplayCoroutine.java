/*
 * Coroutine body run when a ReplayFragment refreshes: it takes the hosting MainActivity and
 * launches activityInitCoroutine (the games load) in the activity's scope. If that step throws, for example
 * because the host is not a MainActivity or the fragment has no activity, the refresh indicator is
 * stopped and a short error toast is shown. As in the other blocks, create binds the fragment to a
 * new completion and invoke runs it at once.
 */
package app.launcher.coroutines;

import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralbevio.launcher.MainActivity;
import com.ralbevio.launcher.ReplayFragment;

import kotlin.coroutines.Continuation;
import app.coroutine.functions.Function2;
import app.coroutine.internal.ContinuationImpl;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class RefreshReplayCoroutine extends ContinuationImpl implements Function2 {
    public final ReplayFragment fragment;

    public RefreshReplayCoroutine(ReplayFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(final Continuation completion, final Object value) {
        return new RefreshReplayCoroutine(fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RefreshReplayCoroutine) create((Continuation) completion, (CoroutineScope)scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object resolve) {
        ReplayFragment replayFragment = this.fragment;
        ResultKt.throwOnFailure(resolve);
        try {
            // requireActivity throws when the fragment has no activity, and the cast throws for
            // any other host class; both end in the catch below.
            MainActivity activity = (MainActivity) replayFragment.requireActivity();
            kotlinx.coroutines.BuildersKt.launch(
                    androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                    (scope, completion) -> ActivityInitCoroutineKt.activityInitCoroutine(activity, (Continuation) completion));
        } catch (Exception e) {
            SwipeRefreshLayout refreshLayout = replayFragment.swipeRefreshLayout;
            // The layout must already be assigned; if it is not, the exception escapes from inside
            // the catch block.
            if (refreshLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("swipeRefreshLayout");
                throw null;
            }

            // The indicator is stopped before the toast, so the failed refresh no longer shows as
            // in progress.
            refreshLayout.setRefreshing(false);
            Toast.makeText(replayFragment.getContext(), "Error refreshing games", Toast.LENGTH_SHORT).show();
        }

        return Unit.INSTANCE;
    }
}
