/*
 * Saves slider changes on the IO dispatcher: mode 0 stores a size and any other mode stores an
 * alpha, both through the owner.
 */
package app.crosshair.ui;

import app.ui.listeners.ValueChangeListener;

import com.google.android.material.slider.Slider;


public final class SliderChangeListener implements ValueChangeListener {
    public final int mode;
    public final CrosshairPlayground owner;

    public SliderChangeListener(CrosshairPlayground playground, int mode) {
        this.mode = mode;
        this.owner = playground;
    }

    @Override
    public final void onValueChanged(Slider slider, float value, boolean fromUser) {
        switch (this.mode) {
            case 0: {
                // Changes reported with fromUser false launch nothing, so only user drags and taps
                // are saved.
                if (!fromUser) break;
                // The size is the slider value divided by 100, so 150 becomes 1.5 and 100 becomes
                // 1.0.
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> SaveCrosshairSizeKt.saveCrosshairSize(this.owner, value / 100.0f, continuation));
                return;
            }
            default: {
                if (!fromUser) break;
                // The alpha is the value cast to int, which truncates, so 127.9 becomes 127.
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> SaveCrosshairAlphaKt.saveCrosshairAlpha(this.owner, (int)value, continuation));
                return;
            }
        }
    }
}
