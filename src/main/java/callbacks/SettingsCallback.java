/*
 * Applies a game's brightness once writing system settings is allowed (SettingsManager tag 16);
 * the same job as ActionResultCallback kind 4, to which the settings-screen issue joins it.
 */
package callbacks;

import android.content.Context;
import android.provider.Settings;

import app.settings.AppSettings;
import app.settings.SettingsManager;

public final class SettingsCallback {
    public final SettingsManager target;
    public final int kind;
    public final AppSettings settings;

    public SettingsCallback(SettingsManager target, int kind, AppSettings settings) {
        this.target = target;
        this.kind = kind;
        this.settings = settings;
    }

    public void invoke(boolean allowed) {
        if (allowed) {
            Context context = (Context) target.primary;
            Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, (settings.brightness / 5) * 5 * 255 / 100);
        }
    }
}
