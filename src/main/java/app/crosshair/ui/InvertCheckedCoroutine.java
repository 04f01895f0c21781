/*
 * Sets a compound button to the opposite of a captured checked value and snaps its drawables to
 * the new state. h makes a copy bound to the continuation through a and runs l on it once with
 * Unit.
 */
package app.crosshair.ui;

import android.widget.CompoundButton;

public final class InvertCheckedCoroutine extends P6.i_2 implements V6.p_2 {
    public final CompoundButton button;
    public final boolean checked;

    public InvertCheckedCoroutine(CompoundButton compoundButton, boolean checked, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.button = compoundButton;
        this.checked = checked;
    }

    @Override
    public final kotlin.coroutines.Continuation a(kotlin.coroutines.Continuation continuation, Object value) {
        return new InvertCheckedCoroutine(this.button, this.checked, continuation);
    }

    @Override
    public final Object h(Object scope, Object continuation) {
        InvertCheckedCoroutine coroutine = (InvertCheckedCoroutine) this.a((kotlin.coroutines.Continuation) continuation, scope);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.l(unit);
        return unit;
    }

    @Override
    public final Object l(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // For example, checked true leaves the button unchecked; the captured value, not the
        // button's current state, decides the result.
        this.button.setChecked(!this.checked);
        this.button.jumpDrawablesToCurrentState();
        return kotlin.Unit.INSTANCE;
    }
}
