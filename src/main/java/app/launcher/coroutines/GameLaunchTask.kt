/*
 * Saves the target package's settings row with enableGameTurboOverlay set, applies its settings,
 * then starts the package's launch activity from the fragment. The save and the launch sit in
 * separate try blocks, so a failed save is swallowed and the launch still goes ahead. Any
 * exception in applying or launching is shown to the user as a start_error message. invoke lets an
 * instance run as a suspend (CoroutineScope) -> Unit block and ignores the scope.
 */
package app.launcher.coroutines

import app.overlay2.AppEntry
import app.settings.AppSettings
import app.settings.SettingsManager
import com.ralbevio.launcher.GfxToolFragment
import com.ralbevio.launcher.R
import com.ralbevio.launcher.database.AppDatabase
import kotlinx.coroutines.CoroutineScope

/**
 * Task for launching a game
 */
class GameLaunchTask(
    private val fragment: GfxToolFragment,
    private val target: AppEntry
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()
    
    suspend fun run() {
        val packageName = target.packageName
        
        try {
            val settingsDao = AppDatabase.getInstance(fragment.requireContext()).appSettingsDao()
            // With no stored row, a default AppSettings for the package is built; either way the
            // flag is set and saved.
            val settings = settingsDao.queryAppSettings(packageName) 
                ?: AppSettings(target.packageName, 0, 0, 0, false, false, false, false, false, "", 0, 0f, 0, false, false, 262142)
            settings.enableGameTurboOverlay = true
            settingsDao.saveSettings(settings)
        } catch (e: Exception) {
            // Failing to store the settings does not stop the launch
        }
        
        try {
            val settingsManager = SettingsManager(fragment.requireContext())
            // Runs before startActivity; if it throws, the launch is skipped and the catch below
            // reports it.
            settingsManager.applySettings(packageName)
            
            val pm = fragment.requireContext().packageManager
            // Null when the package has no launcher activity, which leads to the cannot_start_game
            // message.
            val launchIntent = pm.getLaunchIntentForPackage(packageName)
            if (launchIntent != null) {
                fragment.startActivity(launchIntent)
            } else {
                fragment.showMessage(fragment.getString(R.string.cannot_start_game))
            }
            
        } catch (e: Exception) {
            fragment.showMessage(fragment.getString(R.string.start_error, e.message))
        }
    }
}
