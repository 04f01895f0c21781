/*
 * Change listener of the game settings sliders, one kind per slider: 0 crosshair size, 1 crosshair
 * transparency, 2 brightness, 3 media volume, 4 ring volume. Every change is saved; the two
 * crosshair sliders also refresh the crosshair preview.
 */
package app.launcher.coroutines;

import com.google.android.material.slider.Slider;
import com.ralbevio.launcher.GameSettingsFragment;

public final class SliderChangeListener implements Slider.OnChangeListener {
    public final GameSettingsFragment fragment;
    public final int kind;

    public SliderChangeListener(GameSettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onValueChange(Slider slider, float value, boolean fromUser) {
        if (kind <= 1 && fragment.isBindingDone) {
            fragment.updateCrosshairPreview();
        }
        fragment.onSettingsChanged();
    }
}
