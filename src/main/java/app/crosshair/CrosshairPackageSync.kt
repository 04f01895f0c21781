/*
 * Switches the crosshair off in the stored settings for the service's own package. It keeps style,
 * color, size, alpha and offsets unchanged, and it does nothing when no row exists.
 */
package app.crosshair

import app.settings.AppSettings
import com.ralbevio.launcher.crosshair.CrosshairService
import com.ralbevio.launcher.database.AppDatabase

class CrosshairPackageSync(private val service: CrosshairService) {
    suspend fun sync() {
        try {
            val database = AppDatabase.getInstance(service.applicationContext)
            val dao = database.appSettingsDao()

            dao.queryAppSettings(service.packageName)?.let { config ->
                val switchedOff = AppSettings.copy(config, false, config.crosshairStyle, config.crosshairColor, config.crosshairSize, config.crosshairAlpha, config.crosshairOffsetX, config.crosshairOffsetY, 0)
                dao.saveSettings(switchedOff)
            }
        } catch (_: Exception) {}
    }
}
