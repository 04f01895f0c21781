/*
 * Handles a Boolean permission result for the game turbo overlay: true checks the fragment's
 * switch and starts the overlay, and false shows a short toast only when notifyOnDenial is set.
 */
package app.launcher.coroutines;

import android.widget.Toast;

import com.ralbevio.launcher.GameSettingsFragment;

public final class GameTurboOverlayCallback implements kotlin.jvm.functions.Function1 {
    public final GameSettingsFragment fragment;
    public final boolean notifyOnDenial;

    public GameTurboOverlayCallback(GameSettingsFragment fragment, boolean notifyOnDenial) {
        this.fragment = fragment;
        this.notifyOnDenial = notifyOnDenial;
    }

    @Override
    public final Object invoke(Object result) {
        GameSettingsFragment gameSettingsFragment = this.fragment;
        // The argument must be a Boolean; anything else fails the cast, and null fails on
        // unboxing.
        if (((Boolean) result).booleanValue()) {
            androidx.appcompat.widget.SwitchCompat overlaySwitch = gameSettingsFragment.enableGameTurboOverlaySwitch;
            if (overlaySwitch == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("enableGameTurboOverlaySwitch");
                throw null;
            }
            overlaySwitch.setChecked(true);
            gameSettingsFragment.startGameTurboOverlay();
        } else if (this.notifyOnDenial) {
            Toast.makeText(gameSettingsFragment.requireContext(), "Game Turbo Overlay requires permissions to function", Toast.LENGTH_SHORT).show();
        }
        return kotlin.Unit.INSTANCE;
    }
}
