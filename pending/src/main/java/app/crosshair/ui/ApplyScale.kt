package app.crosshair.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Applies a scale customization (size) to the current game's settings.
 */
suspend fun ApplyScale(config: OverlayPanel, scale: Float) {
    try {
        val gameTag = config.lastTag ?: throw IllegalStateException("No game package name available")

        val currentConfig = config.settingsDao.queryAppSettings(gameTag) ?: return
        val updatedConfig = currentConfig.copy(scale = scale)

        // Any exception from the query, save or log call is swallowed by the catch below.
        config.settingsDao.saveSettings(updatedConfig)

        // Switches to the main thread only after the save completes.
        withContext(Dispatchers.Main) {
            LogCrosshairUpdateCoroutine(config, gameTag, null).l(Unit)
        }
    } catch (e: Exception) {
    }
}
