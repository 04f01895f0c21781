package app.launcher.coroutines

import app.overlay2.AppEntry
import app.settings.AppSettings
import com.ralbevio.launcher.GfxToolFragment
import com.ralbevio.launcher.database.AppDatabase

/**
 * Task for committing GFX settings
 */
class GfxSettingsCommitTask(
    private val fragment: GfxToolFragment,
    private val target: AppEntry
) {
    
    suspend fun run() {
        // Any failure, including requireContext on a detached fragment, leaves stored settings
        // unchanged.
        try {
            val gfxController = AppDatabase.getInstance(fragment.requireContext()).settingsManager()
            val settings = gfxController.queryAppSettings(target.packageName) 
                ?: AppSettings(target.packageName)
            // Other stored values are kept; only enabled is changed before saving.
            settings.enabled = true
            gfxController.saveSettings(settings)
        } catch (e: Exception) {
            // Failures are ignored
        }
    }
}
