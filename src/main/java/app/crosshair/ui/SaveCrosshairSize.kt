package app.crosshair.ui

import app.settings.AppSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves a crosshair size (scale) to the current game's settings.
 */
suspend fun saveCrosshairSize(panel: CrosshairPlayground, scale: Float) {
    try {
        val gamePackage = panel.gamePackage ?: throw IllegalStateException("No game package name available")

        val currentConfig = panel.settingsDao.queryAppSettings(gamePackage) ?: return
        val updatedConfig = AppSettings.copy(currentConfig, currentConfig.enableCrosshair, currentConfig.crosshairStyle, currentConfig.crosshairColor, scale, currentConfig.crosshairAlpha, currentConfig.crosshairOffsetX, currentConfig.crosshairOffsetY, 0)

        // Any exception from the query, save or log call is swallowed by the catch below.
        panel.settingsDao.saveSettings(updatedConfig)

        // Switches to the main thread only after the save completes.
        withContext(Dispatchers.Main) {
            LogCrosshairUpdateCoroutine(panel, gamePackage, null).l(Unit)
        }
    } catch (e: Exception) {
    }
}
