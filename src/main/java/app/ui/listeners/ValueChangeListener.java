/*
 * Leaves onValueChanged as the single abstract method, so a lambda can serve as a
 * Slider.OnChangeListener; onValueChange forwards every argument unchanged.
 */
package app.ui.listeners;

import com.google.android.material.slider.Slider;

public interface ValueChangeListener extends Slider.OnChangeListener {
    void onValueChanged(Slider slider, float value, boolean fromUser);

    @Override
    default void onValueChange(Slider slider, float value, boolean fromUser) {
        onValueChanged(slider, value, fromUser);
    }
}
