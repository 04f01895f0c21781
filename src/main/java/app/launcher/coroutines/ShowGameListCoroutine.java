/*
 * Coroutine body that switches the game list screen from its loading state to the list: it hides a
 * GameListFragment's loading indicator and loading text and then shows its RecyclerView. create
 * builds a fresh instance bound to the same fragment for each run, and invoke builds one and runs
 * invokeSuspend at once with Unit. The views are assigned in the fragment's onViewCreated, so this
 * must run after that. The body finishes in one step, with no suspension point.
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

public final class ShowGameListCoroutine extends ContinuationImpl implements Function2 {
    public final GameListFragment fragment;

    /**
     * Arity 2 is passed to the base because the block takes a scope and a completion.
     */
    public ShowGameListCoroutine(GameListFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(final Continuation completion, final Object value) {
        return new ShowGameListCoroutine(fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ShowGameListCoroutine) create((Continuation) completion, (CoroutineScope)scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object resolve) {
        ResultKt.throwOnFailure(resolve);
        GameListFragment fragment = this.fragment;
        View view = fragment.loadingIndicator;
        if (view == null) {
            // A null view here means onViewCreated has not assigned it yet. The helper reports
            // that by name, and throw null ends the branch.
            Intrinsics.throwUninitializedPropertyAccessException("loadingIndicator");
            throw null;
        } else {
            view.setVisibility(View.GONE);
            view = fragment.loadingText;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("loadingText");
                throw null;
            } else {
                view.setVisibility(View.GONE);
                view = fragment.recyclerView;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                    throw null;
                } else {
                    view.setVisibility(View.VISIBLE);
                    return Unit.INSTANCE;
                }
            }
        }
    }
}
