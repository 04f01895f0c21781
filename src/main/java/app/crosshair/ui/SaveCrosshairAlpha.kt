package app.crosshair.ui

import app.settings.AppSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves a crosshair opacity (as alpha) to the current game's settings.
 */
suspend fun saveCrosshairAlpha(panel: CrosshairPlayground, opacityPercent: Int) {
    try {
        // A missing tag lands in the catch, so nothing is saved.
        val gamePackage = panel.gamePackage ?: throw IllegalStateException("No game package name available")

        val currentConfig = panel.settingsDao.queryAppSettings(gamePackage) ?: return
        // Percent (0-100) to alpha (0-255)
        val alphaValue = (opacityPercent / 100.0f * 255).toInt()
        // 50 gives 127 (127.5 truncated) and 100 gives 255; input outside 0-100 is not clamped, so
        // 120 gives 306.
        val updatedConfig = AppSettings.copy(currentConfig, currentConfig.enableCrosshair, currentConfig.crosshairStyle, currentConfig.crosshairColor, currentConfig.crosshairSize, alphaValue, currentConfig.crosshairOffsetX, currentConfig.crosshairOffsetY, 0)

        panel.settingsDao.saveSettings(updatedConfig)

        withContext(Dispatchers.Main) {
            RefreshCrosshairCoroutine(panel, gamePackage, null).l(Unit)
        }
    } catch (e: Exception) {
    }
}
