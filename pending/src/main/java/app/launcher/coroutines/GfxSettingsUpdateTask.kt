package app.launcher.coroutines

import app.overlay2.AppEntry
import app.settings.AppSettings
import com.ralbevio.launcher.GfxToolFragment
import com.ralbevio.launcher.database.AppDatabase

/**
 * Task for updating GFX settings
 */
class GfxSettingsUpdateTask(
    private val fragment: GfxToolFragment,
    private val target: AppEntry
) {
    
    suspend fun run() {
        // Any failure, including requireContext on a detached fragment, leaves stored settings
        // unchanged.
        try {
            val gfxController = AppDatabase.getInstance(fragment.requireContext()).settingsManager()
            // An app without stored settings gets a new AppSettings for its package.
            val settings = gfxController.queryAppSettings(target.packageName) 
                ?: AppSettings(target.packageName)
            settings.enabled = true
            gfxController.saveSettings(settings)
        } catch (e: Exception) {
            // Failures are ignored
        }
    }
}
