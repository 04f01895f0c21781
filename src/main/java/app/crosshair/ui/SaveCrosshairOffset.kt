package app.crosshair.ui

import app.settings.AppSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves the panel's crosshair offsets to the current game's settings.
 */
suspend fun saveCrosshairOffset(panel: CrosshairPlayground) {
    try {
        val gamePackage = panel.gamePackage ?: throw IllegalStateException("No game package name available")

        val currentConfig = panel.settingsDao.queryAppSettings(gamePackage) ?: return
        // Both values come from the panel's current fields, not from parameters; all other fields
        // are copied unchanged.
        val updatedConfig = AppSettings.copy(
            currentConfig, currentConfig.enableCrosshair, currentConfig.crosshairStyle, currentConfig.crosshairColor,
            currentConfig.crosshairSize, currentConfig.crosshairAlpha, panel.offsetX, panel.offsetY, 0
        )

        panel.settingsDao.saveSettings(updatedConfig)

        // Runs on the main thread only after the save returns.
        withContext(Dispatchers.Main) {
            MoveCrosshairCoroutine(panel, gamePackage, null).l(Unit)
        }
    } catch (e: Exception) {
    }
}
