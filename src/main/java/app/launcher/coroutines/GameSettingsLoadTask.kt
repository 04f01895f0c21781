/*
 * Loads the stored settings on the IO dispatcher into the fragment, optionally switches the turbo
 * overlay on and saves that, then syncs the instant-replay switch and turbo state.
 */
package app.launcher.coroutines

import android.widget.Toast
import com.ralbevio.launcher.GameSettingsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun gameSettingsLoadTask(fragment: GameSettingsFragment, enableTurboOnInit: Boolean) {
    fragment.appSettings = withContext(Dispatchers.IO) {
        QuerySettingsCoroutine(fragment).run()
    }

    // A null result ends the task here, leaving the switches and turbo state untouched.
    val settings = fragment.appSettings ?: return

    if (enableTurboOnInit && !settings.enableGameTurboOverlay) {
        settings.enableGameTurboOverlay = true
        // The new value is saved before the switch and toast show it as enabled.
        withContext(Dispatchers.IO) {
            InsertSettingsCoroutine(fragment, settings).run()
        }
        fragment.enableGameTurboOverlaySwitch.isChecked = true
        Toast.makeText(
            fragment.requireContext(),
            "Game Turbo Overlay has been enabled automatically",
            Toast.LENGTH_SHORT
        ).show()
    }

    fragment.enableInstantReplaySwitch.isChecked = settings.enableInstantReplay
    // This runs whether or not turbo was just enabled.
    fragment.updateTurboState(settings.enableGameTurboOverlay, false, false)
}
