/*
 * Forwards each global layout pass of the observed view tree to the slider's A(), holding no state
 * of its own.
 */
package app.ui.listeners;

import android.view.ViewTreeObserver;

import hidden.material.Slider;

public final class SliderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Slider slider;

    public SliderLayoutListener(Slider slider) {
        this.slider = slider;
    }

    @Override
    public final void onGlobalLayout() {
        slider.A();
    }
}
