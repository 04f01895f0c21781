/*
 * Shows or hides the control tied to a game settings switch, with the control fixed by mode when
 * the listener is built. Mode 0 drives the phone volume slider, mode 1 the crosshair customization
 * panel, and any other value the media volume slider. Each branch ends by calling the fragment's
 * onSettingsChanged. The exception is mode 1 switched on without the needed permissions: a
 * permission dialog is shown instead, and the panel is left as it was. The dialog gets an
 * DeferredUiAction built from the same animations and mode 1.
 */
package app.launcher.coroutines;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.animation.Animation;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.google.android.material.slider.Slider;
import com.ralbevio.launcher.GameSettingsFragment;

import app.overlay2.PermissionChecker;
import app.settings.AppSettings;
import kotlin.jvm.functions.Function1;

public final class SwitchAnimationListener implements CompoundButton.OnCheckedChangeListener {
    public final GameSettingsFragment fragment;

    public final Animation inAnimation;
    public final Animation outAnimation;
    /**
     * Selects the branch in onCheckedChanged: 0 and 1 have their own branches, and every other
     * value falls through to the media slider branch.
     */
    public final int mode; // Used to differentiate between uses

    public SwitchAnimationListener(GameSettingsFragment fragment, Animation in, Animation out, int mode) {
        this.fragment = fragment;

        this.inAnimation = in;
        this.outAnimation = out;
        this.mode = mode;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (mode) {
            case 0: {
                Slider phoneSlider = fragment.phoneVolumeSlider;
                GameSettingsFragment.animateVisibility(inAnimation, outAnimation, phoneSlider, isChecked);
                fragment.onSettingsChanged();
                break;
            }
            case 1: {
                if (isChecked) {
                    Context context = fragment.requireContext();
                    // On API 33 and above, notification posting is a runtime permission checked
                    // directly against 0, the granted value; older versions use the NotificationManagerCompat check
                    // instead.
                    boolean notificationsAllowed = Build.VERSION.SDK_INT >= 33
                            ? context.checkSelfPermission("android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED
                            : androidx.core.app.NotificationManagerCompat.from(context).areNotificationsEnabled();
                    boolean canDrawOverlays = Settings.canDrawOverlays(context);
                    // Both notification and overlay permission must be present before the
                    // crosshair panel is shown; missing either one leads to the dialog.
                    if (notificationsAllowed && canDrawOverlays) {
                        LinearLayout layout = fragment.crosshairCustomizationLayout;
                        GameSettingsFragment.animateVisibility(inAnimation, outAnimation, layout, true);
                        // Visibility is also set directly right after the animated change, for
                        // both the panel and the style button.
                        layout.setVisibility(View.VISIBLE);
                        fragment.crosshairStyleButton.setVisibility(View.VISIBLE);
                        AppSettings settings = fragment.appSettings;
                        String style;
                        // A missing settings object or a null style falls back to "1", the same
                        // fallback ButtonClickListener uses.
                        if (settings == null || (style = settings.crosshairStyle) == null) {
                            style = "1";
                        }
                        fragment.setCrosshairStyle(style);
                        fragment.onSettingsChanged();
                    } else {
                        // The switch itself is not reverted here; only the dialog is shown, with
                        // the callback handed to it.
                        PermissionChecker.showPermissionSetupDialog(fragment.requireActivity(), "Crosshair Permissions", false, true,
                                (Function1) new DeferredUiAction(fragment, inAnimation, outAnimation, 1));
                    }
                } else {
                    // Turning the crosshair off needs no permission check; the panel and the style
                    // button are hidden and the change is reported.
                    LinearLayout layout = fragment.crosshairCustomizationLayout;
                    GameSettingsFragment.animateVisibility(inAnimation, outAnimation, layout, false);
                    layout.setVisibility(View.GONE);
                    fragment.crosshairStyleButton.setVisibility(View.GONE);
                    fragment.onSettingsChanged();
                }
                break;
            }
            default: {
                Slider mediaSlider = fragment.mediaVolumeSlider;
                GameSettingsFragment.animateVisibility(inAnimation, outAnimation, mediaSlider, isChecked);
                fragment.onSettingsChanged();
                break;
            }
        }
    }
}
