/*
 * Writes a game's saved brightness (a percentage, already rounded to a multiple of five) as the
 * system screen brightness once writing system settings is allowed (ActionResultCallback kind 4).
 */
package app.overlay2;

import android.content.Context;
import android.provider.Settings;

import app.settings.SettingsManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BrightnessCallback implements Function1 {
    public final boolean alternativeBrightness;
    public final int brightness;
    public final SettingsManager settingsManager;

    public BrightnessCallback(boolean alternativeBrightness, int brightness, SettingsManager settingsManager) {
        this.alternativeBrightness = alternativeBrightness;
        this.brightness = brightness;
        this.settingsManager = settingsManager;
    }

    @Override
    public Object invoke(Object allowed) {
        if (((Boolean) allowed).booleanValue()) {
            Context context = (Context) settingsManager.primary;
            Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, brightness * 255 / 100);
        }
        return Unit.INSTANCE;
    }
}
