/*
 * Coroutine body that starts a LoadingStateTask in the LoadingFragment's own scope and returns
 * Unit right away. Because the task is launched into fragment.loadingScope, this block completes
 * without waiting for it. create binds the fragment to a new completion, and invoke runs that copy
 * immediately.
 */
package app.launcher.coroutines;

import com.ralbevio.launcher.LoadingFragment;

import kotlin.coroutines.Continuation;
import app.coroutine.functions.Function2;
import app.coroutine.internal.ContinuationImpl;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;

public final class LoadingCoroutine extends ContinuationImpl implements Function2 {
    public final LoadingFragment fragment;

    public LoadingCoroutine(LoadingFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(final Continuation completion, final Object value) {
        return new LoadingCoroutine(fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadingCoroutine) create((Continuation) completion, (CoroutineScope)scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object resolve) {
        ResultKt.throwOnFailure(resolve);
        LoadingFragment loadingFragment = fragment;
        kotlinx.coroutines.BuildersKt.launch(
                loadingFragment.loadingScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                (kotlin.jvm.functions.Function2) (scope, completion) -> LoadingStateTaskKt.loadingStateTask(loadingFragment, (Continuation) completion));
        return Unit.INSTANCE;
    }
}
