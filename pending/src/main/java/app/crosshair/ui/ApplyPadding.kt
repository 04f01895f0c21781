package app.crosshair.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Applies a padding customization to the current game's settings.
 */
suspend fun ApplyPadding(config: OverlayPanel) {
    try {
        val gameTag = config.lastTag ?: throw IllegalStateException("No game package name available")

        val currentConfig = config.settingsDao.queryAppSettings(gameTag) ?: return
        // Both values come from the panel's current fields, not from parameters; all other fields
        // are copied unchanged.
        val updatedConfig = currentConfig.copy(
            padding = config.scoreLeft,
            paddingBoolean = config.scoreRight
        )

        config.settingsDao.saveSettings(updatedConfig)

        // Runs on the main thread only after the save returns.
        withContext(Dispatchers.Main) {
            StartTurboOverlayCoroutine(config, gameTag, null).l(Unit)
        }
    } catch (e: Exception) {
    }
}
