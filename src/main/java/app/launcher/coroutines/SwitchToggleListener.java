/*
 * Handles several switches on the game settings screen, with behaviour chosen by mode. Mode 0 is
 * instant replay, 1 forwards to updateTurboState with both extra flags true, 2 starts or stops
 * the crosshair overlay, and any other mode only reports a settings change.
 */
package app.launcher.coroutines;

import android.widget.CompoundButton;

import com.ralbevio.launcher.GameSettingsFragment;

import app.launcher.callbacks.FragmentActionCallback;
import com.ralbevio.launcher.crosshair.CrosshairService;
import app.overlay2.PermissionChecker;

public final class SwitchToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final GameSettingsFragment fragment;

    public final int mode;

    public SwitchToggleListener(GameSettingsFragment fragment, int mode) {
        this.fragment = fragment;

        this.mode = mode;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (mode) {
            case 0:
                // Instant Replay
                if (fragment.isAdded() && isChecked) {
                    if (PermissionChecker.hasRequiredPermissions(fragment.requireContext())) {
                        fragment.enableInstantReplaySwitch.setChecked(true);
                        fragment.onSettingsChanged();
                    }
                    else {
                        PermissionChecker.showPermissionSetupDialog(fragment.requireActivity(), "Instant Replay Permissions", true, true, new FragmentActionCallback(fragment, 2));
                    }
                }
                else if (fragment.isAdded()) {
                    fragment.onSettingsChanged();
                }
                break;
            case 1:
                fragment.updateTurboState(isChecked, true, true);
                break;
            case 2:
                // Crosshair
                if (isChecked) {
                    // With no crosshairPackage, checking the switch starts nothing, but unchecking
                    // always stops the overlay.
                    if (fragment.crosshairPackage != null) {
                        CrosshairService.showCrosshair(fragment.requireContext(), fragment.crosshairPackage);
                    }
                }
                else {
                    CrosshairService.hideCrosshair(fragment.requireContext());
                }
                // Don't call onSettingsChanged() for crosshair switch
                break;
            default:
                fragment.onSettingsChanged();
                break;
        }
    }
}
