/*
 * Callback that receives a Boolean result for a toggled CompoundButton and carries on in a
 * coroutine. invoke() unboxes the value and launches a ToggleResultCoroutine in MainFragment's
 * lifecycle scope with the fragment, that value, the button and the checked state captured at
 * construction, then returns kotlin.Unit.INSTANCE.
 */
package app.launcher.coroutines;

import android.widget.CompoundButton;

import com.ralbevio.launcher.MainFragment;

public final class CheckToggleCoroutine implements kotlin.jvm.functions.Function1 {
    public final MainFragment fragment;
    public final CompoundButton checkBox;
    public final boolean checked;

    // Constructor takes in a mainFragment, the compoundButton instance that is corresponding with this callback, and whether that corresponding button is checked
    public CheckToggleCoroutine(MainFragment mainFragment, CompoundButton compoundButton, boolean z) {
        this.fragment = mainFragment;
        this.checkBox = compoundButton;
        this.checked = z;
    }

    @Override
    public final Object invoke(Object obj) {
        // obj must be a non-null Boolean; anything else fails at the cast or the unboxing.
        boolean isPurchased = ((Boolean) obj).booleanValue();
        MainFragment fragment = this.fragment;
        androidx.lifecycle.LifecycleCoroutineScope lifecycleScope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment);
        kotlinx.coroutines.CoroutineDispatcher dispatchers = kotlinx.coroutines.Dispatchers.getDefault();

        // Launch the follow-up coroutine in the fragment's lifecycle scope
        kotlinx.coroutines.BuildersKt.launch(lifecycleScope, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new GameTurboToggleHandler(fragment, isPurchased, this.checkBox, this.checked, null));

        return kotlin.Unit.INSTANCE;
    }
}
