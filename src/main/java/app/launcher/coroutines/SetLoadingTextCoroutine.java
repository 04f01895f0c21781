/*
 * Coroutine body that writes a given string into a LoadingFragment's text view. create binds the
 * same fragment and text to a new completion, and invoke runs that copy at once with Unit. If the
 * text view is still null, the update is skipped without an error, unlike the game list blocks,
 * which throw on an unset view.
 */
package app.launcher.coroutines;

import android.widget.TextView;

import com.ralbevio.launcher.LoadingFragment;

import kotlin.coroutines.Continuation;
import app.coroutine.functions.Function2;
import app.coroutine.internal.ContinuationImpl;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;

public final class SetLoadingTextCoroutine extends ContinuationImpl implements Function2 {
    public final LoadingFragment fragment;
    public final String text;

    public SetLoadingTextCoroutine(LoadingFragment fragment, String text, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public final Continuation create(final Continuation completion, final Object value) {
        return new SetLoadingTextCoroutine(fragment, text, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SetLoadingTextCoroutine) create((Continuation) completion, (CoroutineScope)scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object resolve) {
        ResultKt.throwOnFailure(resolve);
        TextView textView = fragment.loadingText;
        if (textView != null) {
            textView.setText(text);
        }

        return Unit.INSTANCE;
    }
}
