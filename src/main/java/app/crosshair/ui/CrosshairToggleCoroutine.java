/*
 * Shows or hides the crosshair to match a switch's new state, using the switch's own context. h
 * clones the instance through a and runs l once with Unit. l reads the enabled flag captured at
 * launch, so a later flip of the switch starts a separate instance rather than changing this one.
 */
package app.crosshair.ui;

import android.content.Context;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.ralbevio.launcher.crosshair.CrosshairService;


public final class CrosshairToggleCoroutine extends P6.i_2 implements V6.p_2 {
    /**
     * Captured when the coroutine is created; true shows the crosshair and false hides it.
     */
    public final boolean enabled;
    public final MaterialSwitch switchView;
    public final String packageName;

    public CrosshairToggleCoroutine(boolean enabled, MaterialSwitch materialSwitch, String packageName, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.enabled = enabled;
        this.switchView = materialSwitch;
        this.packageName = packageName;
    }

    @Override
    public final kotlin.coroutines.Continuation a(kotlin.coroutines.Continuation continuation, Object value) {
        // The copy keeps all three captured values.
        return new CrosshairToggleCoroutine(this.enabled, this.switchView, this.packageName, continuation);
    }

    @Override
    public final Object h(Object scope, Object continuation) {
        CrosshairToggleCoroutine coroutine = (CrosshairToggleCoroutine) this.a((kotlin.coroutines.Continuation) continuation, scope);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.l(unit);
        return unit;
    }

    @Override
    public final Object l(Object result) {
        // A failed result is rethrown before either service call.
        kotlin.ResultKt.throwOnFailure(result);
        if (this.enabled) {
            Context context = this.switchView.getContext();
            // The package is only used when showing. Hiding takes the context alone and ignores it.
            CrosshairService.showCrosshair(context, this.packageName);
        } else {
            Context context = this.switchView.getContext();
            CrosshairService.hideCrosshair(context);
        }
        return kotlin.Unit.INSTANCE;
    }
}
