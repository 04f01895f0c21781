/*
 * Sets a switch to the enableCrosshair flag from the given settings and skips the toggle
 * animation. h copies the instance through a and runs l with Unit once.
 */
package app.crosshair.ui;

import com.google.android.material.materialswitch.MaterialSwitch;

import app.settings.AppSettings;

public final class SwitchCheckedCoroutine extends P6.i_2 implements V6.p_2 {
    public final MaterialSwitch switchView;
    public final AppSettings settings;

    public SwitchCheckedCoroutine(MaterialSwitch materialSwitch, AppSettings appSettings, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.switchView = materialSwitch;
        this.settings = appSettings;
    }

    @Override
    public final kotlin.coroutines.Continuation a(kotlin.coroutines.Continuation continuation, Object value) {
        // The copy keeps the same switch and settings reference.
        return new SwitchCheckedCoroutine(this.switchView, this.settings, continuation);
    }

    @Override
    public final Object h(Object scope, Object continuation) {
        SwitchCheckedCoroutine coroutine = (SwitchCheckedCoroutine) this.a((kotlin.coroutines.Continuation) continuation, scope);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.l(unit);
        return unit;
    }

    @Override
    public final Object l(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        AppSettings appSettings = this.settings;
        // A null settings object leaves the switch unchecked instead of throwing.
        boolean checked = appSettings != null ? appSettings.enableCrosshair : false;
        this.switchView.setChecked(checked);
        // This skips the state-change animation, so the switch shows its final position at once
        // instead of sliding from the old one.
        this.switchView.jumpDrawablesToCurrentState();
        return kotlin.Unit.INSTANCE;
    }
}
