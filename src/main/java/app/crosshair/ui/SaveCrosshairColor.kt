package app.crosshair.ui

import app.settings.AppSettings
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves a crosshair colour to the current game's settings.
 */
suspend fun saveCrosshairColor(panel: CrosshairPlayground, color: Int) {
    try {
        // A missing tag throws into the catch below, so the call silently does nothing.
        val gamePackage = panel.gamePackage ?: throw IllegalStateException("No game package name available")

        // With no stored settings, return without saving or refreshing.
        val currentConfig = panel.settingsDao.queryAppSettings(gamePackage) ?: return
        val updatedConfig = AppSettings.copy(currentConfig, currentConfig.enableCrosshair, currentConfig.crosshairStyle, color, currentConfig.crosshairSize, currentConfig.crosshairAlpha, currentConfig.crosshairOffsetX, currentConfig.crosshairOffsetY, 0)

        panel.settingsDao.saveSettings(updatedConfig)

        withContext(Dispatchers.Main) {
            ApplyCrosshairCoroutine(panel, gamePackage, null).l(Unit)
        }
    } catch (e: CancellationException) {
        // The caller's cancellation goes on to it; any other failure leaves the colour unsaved.
        throw e
    } catch (e: Exception) {
    }
}
