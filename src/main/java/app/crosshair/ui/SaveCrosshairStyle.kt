package app.crosshair.ui

import app.settings.AppSettings
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves a crosshair style to the current game's settings.
 */
suspend fun saveCrosshairStyle(panel: CrosshairPlayground, style: String) {
    try {
        val gamePackage = panel.gamePackage ?: throw IllegalStateException("No game package name available")

        val currentConfig = panel.settingsDao.queryAppSettings(gamePackage) ?: return
        // The style is stored as given; copy leaves every other field unchanged.
        val updatedConfig = AppSettings.copy(currentConfig, currentConfig.enableCrosshair, style, currentConfig.crosshairColor, currentConfig.crosshairSize, currentConfig.crosshairAlpha, currentConfig.crosshairOffsetX, currentConfig.crosshairOffsetY, 0)

        panel.settingsDao.saveSettings(updatedConfig)

        // Runs on the main thread after the save finishes.
        withContext(Dispatchers.Main) {
            ApplyCrosshairStyleCoroutine(panel, gamePackage, null).l(Unit)
        }
    } catch (e: CancellationException) {
        // The caller's cancellation goes on to it; any other failure leaves the style unsaved.
        throw e
    } catch (e: Exception) {
    }
}
