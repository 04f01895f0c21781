/*
 * Stores a new crosshair offset for the app that CrosshairService currently tracks, and copies
 * every other field from the existing settings row.
 */
package app.crosshair

import app.settings.AppSettings
import com.ralbevio.launcher.crosshair.CrosshairService
import com.ralbevio.launcher.database.AppDatabase

class CrosshairPositionSaver(private val service: CrosshairService, private val xOffset: Int, private val yOffset: Int) {
    suspend fun save() {
        try {
            val database = AppDatabase.getInstance(service.applicationContext)
            val dao = database.appSettingsDao()
            // Nothing is saved when no package is current or when no row exists for it, because
            // the update only copies an existing row.
            val packageName = CrosshairService.currentPackage ?: return
            dao.queryAppSettings(packageName)?.let { config ->
                val updatedConfig = AppSettings.copy(config, config.enableCrosshair, config.crosshairStyle, config.crosshairColor, config.crosshairSize, config.crosshairAlpha, xOffset, yOffset, 0)
                dao.saveSettings(updatedConfig)
            }
        } catch (_: Exception) {}
    }
}
