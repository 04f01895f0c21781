/*
 * Reads the stored settings for one package and applies them to the crosshair on the main thread;
 * when no row exists, it returns and changes nothing.
 */
package app.crosshair

import com.ralbevio.launcher.crosshair.CrosshairService
import com.ralbevio.launcher.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CrosshairConfigLoader(private val service: CrosshairService, private val packageName: String) {
    suspend fun load() {
        val config = AppDatabase.getInstance(service).appSettingsDao().queryAppSettings(packageName) ?: return
        withContext(Dispatchers.Main) {
            applyCrosshairSettings(service, config)
        }
    }
}
