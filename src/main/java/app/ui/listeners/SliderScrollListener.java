/*
 * Forwards each scroll change in the observed view tree to the slider's A(), the same call the
 * layout listener makes.
 */
package app.ui.listeners;

import android.view.ViewTreeObserver;

import hidden.material.Slider;

public final class SliderScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final Slider slider;

    public SliderScrollListener(Slider slider) {
        this.slider = slider;
    }

    @Override
    public final void onScrollChanged() {
        slider.A();
    }
}
