/*
 * Looks up a package's settings and reapplies the crosshair state on the main thread, but only
 * when a row exists with the crosshair enabled.
 */
package app.crosshair

import com.ralbevio.launcher.crosshair.CrosshairService
import com.ralbevio.launcher.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CrosshairStateChecker(private val service: CrosshairService, private val packageName: String) {
    suspend fun check() {
        // Errors from the lookup or from applying the state are swallowed, which leaves the
        // crosshair as it was.
        try {
            val config = AppDatabase.getInstance(service).appSettingsDao().queryAppSettings(packageName)
            if (config != null && config.enableCrosshair) {
                withContext(Dispatchers.Main) {
                    applyCrosshairState(service, config)
                }
            }
        } catch (_: Exception) {}
    }
}
