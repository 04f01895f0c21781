/*
 * Saves the settings through the DAO in the caller's context, then runs ApplyGameSettingsCoroutine
 * on Main with the new and previous settings and position.
 */
package app.launcher.coroutines

import app.settings.AppSettings
import com.ralbevio.launcher.GameSettingsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun settingsCommitTask(
    fragment: GameSettingsFragment,
    settings: AppSettings,
    previousSettings: AppSettings,
    posX: Int,
    posY: Int
) {
    fragment.appSettingsDao.saveSettings(settings)

    // This runs only after saveSettings has returned.
    withContext(Dispatchers.Main, ApplyGameSettingsCoroutine(fragment, settings, previousSettings, posX, posY, null) as suspend CoroutineScope.() -> Unit)
}
