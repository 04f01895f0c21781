/*
 * Applies the brightness slider to the system screen brightness, mapping the slider's 0 to 100
 * scale onto the system range of 0 to 255. Only changes made by the user act. If the app may not
 * write system settings, it opens the grant screen, hides the panel and moves the slider back to
 * the current brightness. Otherwise it warns when auto mode is on and writes the new value.
 */
package app.panel;

import app.overlay2.FloatingToast;
import app.storage.StorageHelper;
import app.ui.listeners.ValueChangeListener;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.google.android.material.slider.Slider;
import com.ralbevio.launcher.R;

public final class BrightnessChangeListener implements ValueChangeListener {
    public final Slider slider;

    public final OverlayPanel owner;

    public BrightnessChangeListener(Slider slider, OverlayPanel owner) {
        this.slider = slider;
        this.owner = owner;
    }

    @Override
    public void onValueChanged(Slider slider, float value, boolean fromUser) {
        // Value changes not made by the user are ignored.
        if (!fromUser) return;

        if (!Settings.System.canWrite(this.slider.getContext())) {
            FloatingToast.showDefault(this.slider.getContext(), this.slider.getContext().getString(R.string.settings_perm_req_body), 4);
            Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS);
            intent.setData(Uri.parse("package:" + this.slider.getContext().getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                this.slider.getContext().startActivity(intent);
            } catch (Exception e) {
                FloatingToast.showDefault(this.slider.getContext(), "Could not open settings screen", 3);
            }
            owner.animateHide();

            // Reads the actual brightness so the slider can return to it, since the drag was not
            // applied. If the setting is missing, that checked exception is rethrown through
            // sneakyThrow.
            int cur;
            try {
                cur = StorageHelper.coerceInInt(Settings.System.getInt(
                        this.slider.getContext().getContentResolver(),
                        Settings.System.SCREEN_BRIGHTNESS), 255);
            } catch (Settings.SettingNotFoundException e) {
                throw sneakyThrow(e);
            }
            // Example: cur 128 gives about 50.2 percent. With step size 1 this rounds to 50 and is
            // then kept inside valueFrom to valueTo, so setValue gets a value on a step and within
            // range.
            float curPct = (float) cur / 255f * 100f;
            float snapped = kotlin.math.MathKt.roundToInt(curPct / this.slider.getStepSize()) * this.slider.getStepSize();
            snapped = StorageHelper.coerceInFloat(snapped, this.slider.getValueFrom(), this.slider.getValueTo());
            slider.setValue(snapped);
            return;
        }

        try {
            // Auto mode only triggers a warning, and the manual value is still written below.
            if (Settings.System.getInt(
                    this.slider.getContext().getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS_MODE)
                    == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
                FloatingToast.showDefault(this.slider.getContext(), "Auto-brightness may override manual setting", 2);
            }
        } catch (Exception ignored) { }

        try {
            // Example: value 40 gives 40 × 255 / 100 = 102, which is written as SCREEN_BRIGHTNESS.
            // The result is bounded by 255 through coerceInInt.
            float f = (value * 255f) / 100f;
            int brightness = kotlin.math.MathKt.roundToInt(f);
            brightness = StorageHelper.coerceInInt(brightness, 255);
            Settings.System.putInt(
                    this.slider.getContext().getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS, brightness);
        } catch (SecurityException e) {
            FloatingToast.showDefault(this.slider.getContext(), "Failed to set brightness (Permission?)", 3);
        } catch (Exception e) {
            FloatingToast.showDefault(this.slider.getContext(), "Failed to set brightness", 3);
        }
    }

    // Rethrows a checked exception unchanged from a method that cannot declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original checked exception propagates
        // unchanged. The declared RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
