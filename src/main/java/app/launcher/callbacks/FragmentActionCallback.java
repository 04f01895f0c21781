/*
 * Answer of the permission setup dialog opened for instant replay on the game settings screen
 * (kind 2): granted keeps the switch on and saves it; refused turns the switch off.
 */
package app.launcher.callbacks;

import com.ralbevio.launcher.GameSettingsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FragmentActionCallback implements Function1<Boolean, Unit> {
    public final GameSettingsFragment fragment;
    public final int kind;

    public FragmentActionCallback(GameSettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Boolean granted) {
        fragment.enableInstantReplaySwitch.setChecked(granted);
        if (granted) {
            fragment.updateInstantReplay();
        }
        return Unit.INSTANCE;
    }
}
