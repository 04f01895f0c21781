package app.launcher.coroutines

import app.overlay2.AppEntry
import app.settings.AppSettings
import com.ralbevio.launcher.GfxToolFragment
import com.ralbevio.launcher.database.AppDatabase
import kotlinx.coroutines.CoroutineScope

/**
 * Task for applying GFX settings
 */
class GfxToolApplyTask(
    private val fragment: GfxToolFragment,
    private val target: AppEntry
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()
    
    /**
     * Marks the target's settings as enabled, then refreshes the fragment
     */
    suspend fun run() {
        // requireContext throws on a detached fragment; the catch below absorbs it, so
        // refreshState still runs.
        try {
            val context = fragment.requireContext()
            val settingsDao = AppDatabase.getInstance(context).appSettingsDao()
            
            // Load stored settings or start from defaults, then mark them enabled
            val settings = settingsDao.queryAppSettings(target.packageName) 
                ?: AppSettings(target.packageName, 0, 0, 0, false, false, false, false, false, "", 0, 0f, 0, false, false, 262142)
            // Existing stored values are kept; only enabled is forced to true before saving.
            settings.enableGameTurboOverlay = true
            settingsDao.saveSettings(settings)
            
        } catch (e: Exception) {
            // Failures are ignored; the UI shows the current state
        }
        
        // Update UI
        fragment.refreshState()
    }
}
