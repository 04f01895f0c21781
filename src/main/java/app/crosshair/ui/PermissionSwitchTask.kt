/*
 * Saves a toggled per-package enabled value, then updates the switch icon on the main thread, or
 * reverts the toggle if anything fails.
 */
package app.crosshair.ui

import android.widget.CompoundButton
import app.settings.AppSettings
import com.google.android.material.materialswitch.MaterialSwitch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PermissionSwitchTask(private val initialPackageName: String, private val settingsRepository: OverlayPanel, private val config: Boolean, private val emptyTickCount: MaterialSwitch, private val nestedScrollTarget: CompoundButton) {
    suspend fun run() {
        try {
            // When no setting exists for the package, nothing is saved and the toggle is not
            // reverted.
            val logger = settingsRepository.settingsDao.queryAppSettings(initialPackageName) ?: return
            // copy keeps every other field and changes only enabled.
            var setting = AppSettings.copy(logger, config, logger.crosshairStyle, logger.crosshairColor, logger.crosshairSize, logger.crosshairAlpha, logger.crosshairOffsetX, logger.crosshairOffsetY, 0)
            settingsRepository.settingsDao.saveSettings(setting)
            withContext(Dispatchers.Main) {
                CrosshairToggleCoroutine(config, emptyTickCount, initialPackageName, null).l(Unit)
            }
        } catch (e: Exception) {
            // Saving failed: put the toggle back
            withContext(Dispatchers.Main) {
                nestedScrollTarget.isChecked = !config
            }
        }
    }
}
