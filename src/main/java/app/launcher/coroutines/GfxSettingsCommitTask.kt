/*
 * Loads the target package's settings row, or builds a default one when none is stored, sets
 * enableGameTurboOverlay and saves it. invoke lets the task run as a suspend (CoroutineScope) ->
 * Unit block and ignores the scope.
 */
package app.launcher.coroutines

import app.overlay2.AppEntry
import app.settings.AppSettings
import com.ralbevio.launcher.GfxToolFragment
import com.ralbevio.launcher.database.AppDatabase
import kotlinx.coroutines.CoroutineScope

/**
 * Task for committing GFX settings
 */
class GfxSettingsCommitTask(
    private val fragment: GfxToolFragment,
    private val target: AppEntry
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()
    
    suspend fun run() {
        // Every exception is swallowed, including requireContext failing on a detached fragment,
        // so the caller gets no failure signal.
        try {
            val settingsDao = AppDatabase.getInstance(fragment.requireContext()).appSettingsDao()
            val settings = settingsDao.queryAppSettings(target.packageName) 
                ?: AppSettings(target.packageName, 0, 0, 0, false, false, false, false, false, "", 0, 0f, 0, false, false, 262142)
            settings.enableGameTurboOverlay = true
            settingsDao.saveSettings(settings)
        } catch (e: Exception) {
            // Failures are ignored
        }
    }
}
