/*
 * Coroutine body that hides a GameListFragment's loading indicator and loading text and leaves the
 * RecyclerView's visibility as it is, unlike ShowGameListCoroutine, which also reveals the list.
 * create binds a new instance to the completion, and invoke runs it immediately with Unit.
 */
package app.launcher.coroutines;

import android.view.View;

import kotlin.coroutines.Continuation;
import app.coroutine.functions.Function2;
import app.coroutine.internal.ContinuationImpl;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class HideLoadingCoroutine extends ContinuationImpl implements Function2 {
    public final GameListFragment fragment;

    public HideLoadingCoroutine(GameListFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(final Continuation completion, final Object value) {
        return new HideLoadingCoroutine(fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((HideLoadingCoroutine) create((Continuation) completion, (CoroutineScope)scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object resolve) {
        ResultKt.throwOnFailure(resolve);
        GameListFragment fragment = this.fragment;
        View view = fragment.loadingIndicator;
        if (view == null) {
            // Reached only when onViewCreated has not assigned the indicator yet; the helper names
            // the missing field.
            Intrinsics.throwUninitializedPropertyAccessException("loadingIndicator");
            throw null;
        } else {
            // The view is hidden and takes no layout space.
            view.setVisibility(View.GONE);
            view = fragment.loadingText;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("loadingText");
                throw null;
            } else {
                view.setVisibility(View.GONE);
                return Unit.INSTANCE;
            }
        }
    }
}
