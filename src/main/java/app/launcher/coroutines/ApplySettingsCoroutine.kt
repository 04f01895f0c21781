/*
 * Loads a package's stored settings, saves a copy built from fixed arguments, then runs
 * ApplyGameSettingsCoroutine on the main thread with both the saved copy and the original.
 */
package app.launcher.coroutines

import com.ralbevio.launcher.GameSettingsFragment
import app.settings.AppSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun applySettingsCoroutine(
        fragment: GameSettingsFragment,
        packageName: String
    ) {
        // Load settings; stop if none are stored.
        val settings = fragment.appSettingsDao.queryAppSettings(packageName) ?: return

        // Save settings with the crosshair offsets reset.
        val centred = AppSettings.copy(settings, false, "", 0, 0f, 0, 0, 0, 16383)
        fragment.appSettingsDao.saveSettings(centred)

        // This starts only after the save returns, so the stored row already matches centred.
        withContext(Dispatchers.Main, ApplyGameSettingsCoroutine(fragment, centred, settings, 0, 0, null) as suspend CoroutineScope.() -> Unit)
    }
