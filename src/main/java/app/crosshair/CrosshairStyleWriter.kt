/*
 * Saves a picked crosshair style for the adapter's target package, turns the crosshair on, and
 * then reports the pick to the adapter on the main thread.
 */
package app.crosshair

import app.settings.AppSettings
import app.settings.SettingsManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CrosshairStyleWriter(private val dao: SettingsManager, private val adapter: CrosshairStyleAdapter, private val style: String) {
    suspend fun write() {
        // With no row for the target package, nothing is saved and the adapter is not told.
        val base = dao.queryAppSettings(adapter.targetPackage) ?: return
        // Color, size, alpha and both offsets are reset to zero along with the new style.
        val settings = AppSettings.copy(base, true, style, 0, 0f, 0, 0, 0, 260607)
        dao.saveSettings(settings)
        withContext(Dispatchers.Main) {
            commitPickedStyle(adapter, style)
        }
    }
}
