/*
 * Reacts to a CompoundButton changing its checked state, with two roles picked by kind. Kind 0
 * treats target as a MainFragment: it disables the button, builds a q1.b_2 from the fragment's
 * context, and passes it an l1.k wrapping a CheckToggleCoroutine with the fragment, the button and
 * the new checked state. Any other kind treats target as a Chip: it reports the change to the
 * chip's selection state, calls its d() when that update returns true, and then forwards the event
 * to the chip's own listener E when one is set.
 */
package app.launcher.coroutines;

import android.content.Context;
import android.widget.CompoundButton;

import hidden.material.Chip;
import com.ralbevio.launcher.MainFragment;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;

    public final Object target;

    // Constructor takes in either a MainFragment or a Chip
    public CheckChangeListener(Object object, int i) {
        this.kind = i;
        this.target = object;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.kind) {
            case 0:
                // The button stays disabled until the callback handles the result
                MainFragment mainFragment = (MainFragment) this.target;
                // Disabling first stops further toggles from starting another request while this
                // one is pending.
                compoundButton.setEnabled(false);
                Context requiredContext = mainFragment.requireContext();

                CheckToggleCoroutine consentCallback = new CheckToggleCoroutine(mainFragment, compoundButton, z);

                h4.b_2 builder = new h4.b_2(requiredContext);
                builder.b();
                builder.c = new D3.J_2(6);

                q1.b_2 client = builder.a();
                client.g(new l1.k(client, consentCallback));
                return;
            default:
                // Forward the change to the chip's group, then to the chip's own listener
                Chip chip = (Chip) this.target;
                // With no F set on the chip, the selection state is skipped and only the chip's
                // own listener can run.
                q3.f_2 selectionStateSupplier = chip.F;
                if (selectionStateSupplier != null) {
                    X2.s_2 selectionStateSupplier1 = (X2.s_2) selectionStateSupplier;
                    N0.a_2 selectionState = (N0.a_2) selectionStateSupplier1.w;
                    // Checking calls a(chip) and unchecking calls e(chip, b); only a true result
                    // from either leads to d().
                    if (z ? selectionState.a(chip) : selectionState.e(chip, selectionState.b)) {
                        selectionState.d();
                    }
                }

                CompoundButton.OnCheckedChangeListener listener = chip.E;
                // With no listener set on the chip the event ends here.
                if (listener != null) {
                    listener.onCheckedChanged(compoundButton, z);
                    return;
                }

                return;
        }
    }
}
