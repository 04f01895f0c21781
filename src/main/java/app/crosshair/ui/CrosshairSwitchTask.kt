/*
 * Saves a toggled per-package crosshair enabled value, then shows or hides the crosshair on the
 * main thread, or reverts the toggle if anything fails.
 */
package app.crosshair.ui

import android.widget.CompoundButton
import app.settings.AppSettings
import com.google.android.material.materialswitch.MaterialSwitch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CrosshairSwitchTask(private val packageName: String, private val panel: CrosshairPlayground, private val enabled: Boolean, private val switchView: MaterialSwitch, private val button: CompoundButton) {
    suspend fun run() {
        try {
            // When no setting exists for the package, nothing is saved and the toggle is not
            // reverted.
            val current = panel.settingsDao.queryAppSettings(packageName) ?: return
            // copy keeps every other field and changes only enabled.
            val updated = AppSettings.copy(current, enabled, current.crosshairStyle, current.crosshairColor, current.crosshairSize, current.crosshairAlpha, current.crosshairOffsetX, current.crosshairOffsetY, 0)
            panel.settingsDao.saveSettings(updated)
            withContext(Dispatchers.Main) {
                CrosshairToggleCoroutine(enabled, switchView, packageName, null).l(Unit)
            }
        } catch (e: Exception) {
            // Saving failed: put the toggle back
            withContext(Dispatchers.Main) {
                button.isChecked = !enabled
            }
        }
    }
}
