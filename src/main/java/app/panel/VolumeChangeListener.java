/*
 * Sets the music stream volume from a slider, treating the slider value as a raw volume index
 * bounded by maxVolume.
 */
package app.panel;

import app.storage.StorageHelper;
import app.ui.listeners.ValueChangeListener;

import android.media.AudioManager;

import com.google.android.material.slider.Slider;

public final class VolumeChangeListener implements ValueChangeListener {
    public final int maxVolume;

    public final OverlayPanel owner;

    public VolumeChangeListener(int maxVolume, OverlayPanel owner) {
        this.maxVolume = maxVolume;
        this.owner = owner;
    }

    @Override
    public void onValueChanged(Slider slider, float value, boolean fromUser) {
        if (!fromUser) return;
        try {
            // Rounds the value (for example 7.6 becomes 8) and bounds it by maxVolume. Flags 0
            // means no system volume UI is shown, and any exception is swallowed.
            int vol = StorageHelper.coerceInInt(kotlin.math.MathKt.roundToInt(value), maxVolume);
            owner.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, vol, 0);
        } catch (Exception ignored) { }
    }
}
