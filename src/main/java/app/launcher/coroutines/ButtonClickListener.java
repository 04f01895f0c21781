/*
 * Dispatches clicks on the game settings screen by mode. Mode 0 opens a grid dialog for picking a
 * crosshair style, and mode 1 opens a list dialog of crosshair colours. Mode 2 handles the centre
 * button and the four nudge buttons, told apart by view id. Any other mode launches the game
 * through a LoadingFragment. Style and colour picks go to UiActionCallback and
 * ColorChoiceListener, both of which hold the fragment, so the selection is applied there rather
 * than here.
 */
package app.launcher.coroutines;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.GridView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.ralbevio.launcher.GameSettingsFragment;
import com.ralbevio.launcher.LoadingFragment;
import com.ralbevio.launcher.MainActivity;
import com.ralbevio.launcher.R;

import app.settings.AppSettings;
import app.crosshair.CrosshairStyleAdapter;
import app.launcher.util.CrosshairStyleUtils;

public final class ButtonClickListener implements View.OnClickListener {
    public final GameSettingsFragment fragment;

    public final int mode;

    public ButtonClickListener(GameSettingsFragment fragment, int mode) {
        this.fragment = fragment;

        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        switch(mode) {
            case 0:
                // Crosshair
                Integer[] crosshairResources = { R.drawable.ic_crosshair_dot, R.drawable.ic_crosshair_plus, R.drawable.ic_crosshair_square, R.drawable.ic_crosshair_diamond, R.drawable.ic_crosshair_ring };
                AppSettings styleSettings = fragment.appSettings;
                // Uses the same "1" fallback as SwitchAnimationListener, so both paths agree when
                // no style is stored.
                String currentStyle = styleSettings != null && styleSettings.crosshairStyle != null ? styleSettings.crosshairStyle : "1"; // fallback
                int currentIndex = CrosshairStyleUtils.parseStyleIndex(currentStyle);

                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext(), R.style.ThemeOverlay_Launcher_CrosshairStyleDialog);
                builder.setTitle("Select Crosshair Style");

                // The dialog is built before the grid so it can be passed into UiActionCallback,
                // giving the pick handler access to the dialog as well as the fragment.
                AlertDialog dialog = builder.create();

                GridView gridView = new GridView(fragment.requireContext());
                gridView.setNumColumns(3);
                gridView.setPadding(32, 32, 32, 32);
                gridView.setHorizontalSpacing(32);
                gridView.setVerticalSpacing(32);

                // An empty package name is passed when gamePackageName is null.
                CrosshairStyleAdapter adapter = new CrosshairStyleAdapter(fragment.requireContext(), fragment.gamePackageName != null ? fragment.gamePackageName : "", crosshairResources, currentIndex, new UiActionCallback(dialog, 1, fragment));

                gridView.setAdapter(adapter);

                dialog.setView(gridView);
                dialog.show();
                break;
            case 1:
                // Color
                final int[] colors = {Color.WHITE, Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA, Color.BLACK, Color.parseColor("#FF9800"), Color.parseColor("#9C27B0"), Color.parseColor("#2196F3"), Color.parseColor("#4CAF50")};
                final String[] colorNames = {"White", "Red", "Green", "Blue", "Yellow", "Cyan", "Magenta", "Black", "Orange", "Purple", "Light Blue", "Light Green"};

                MaterialAlertDialogBuilder builder1 = new MaterialAlertDialogBuilder(fragment.requireContext());
                builder1.setTitle("Select Crosshair Color");
                builder1.setItems(colorNames, new ColorChoiceListener(colors, 0, fragment));
                builder1.show();
                break;
            case 2:
                AppSettings settings = fragment.appSettings;
                // Without appSettings, every button in this mode does nothing, because the current
                // offsets are read from it.
                if (settings != null) {
                    int id = v.getId();
                    if (id == R.id.centerButton) {
                        String s = fragment.gamePackageName;
                        if (s != null) {
                            // Centre runs applySettingsCoroutine for the package (offsets back
                            // to 0); nothing is saved when the package name is null.
                            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, completion) -> ApplySettingsCoroutineKt.applySettingsCoroutine(fragment, s, completion));
                        }
                    } else if (id == R.id.moveLeftButton) {
                        // Each direction shifts one axis by offsetStep from the stored offset:
                        // left and up subtract, right and down add. For example, offset (10, 0)
                        // with step 5 becomes (5, 0) on Left.
                        fragment.setCrosshairOffset(settings.crosshairOffsetX - fragment.offsetStep, settings.crosshairOffsetY);
                    } else if (id == R.id.moveRightButton) {
                        fragment.setCrosshairOffset(settings.crosshairOffsetX + fragment.offsetStep, settings.crosshairOffsetY);
                    } else if (id == R.id.moveUpButton) {
                        fragment.setCrosshairOffset(settings.crosshairOffsetX, settings.crosshairOffsetY - fragment.offsetStep);
                    } else if (id == R.id.moveDownButton) {
                        fragment.setCrosshairOffset(settings.crosshairOffsetX, settings.crosshairOffsetY + fragment.offsetStep);
                    }
                }
                break;
            default:
                // Launch Game with Loading Animation
                v.startAnimation(AnimationUtils.loadAnimation(fragment.getContext(), R.anim.button_press));
                String pkg = fragment.gamePackageName != null ? fragment.gamePackageName : "";
                // The switch state is read at click time and passed on, so the current toggle
                // position applies to this launch.
                boolean useAltBrightnessForLaunch = fragment.alternativeBrightnessSwitch.isChecked();

                androidx.fragment.app.Fragment loadingFragment = new LoadingFragment();
                Bundle loadingArgs = new Bundle();
                loadingArgs.putString("package_name", pkg);
                loadingArgs.putBoolean("use_alternative_brightness", useAltBrightnessForLaunch);
                loadingFragment.setArguments(loadingArgs);

                // The cast assumes the host is MainActivity; any other host would throw
                // ClassCastException.
                MainActivity mainAct = (MainActivity) fragment.requireActivity();
                mainAct.showFragment(loadingFragment, false);
                break;
        }
    }
}
