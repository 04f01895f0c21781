/*
 * Prepares a game launch in two guarded phases: showing loading text and applying the game's
 * settings, then marking the launch started and launching loadingStateBlock on Main.
 */
package app.launcher.coroutines

import com.ralbevio.launcher.LoadingFragment
import com.ralbevio.launcher.R
import app.settings.SettingsManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun loadingStateTask(fragment: LoadingFragment) {
    try {
        if (!fragment.isAdded) return

        LoadingFragment.setLoadingText(
            fragment,
            fragment.getString(R.string.loading_status)
        )

        val gamePackage = fragment.gamePackageName
        // isAdded is checked again because requireContext throws once the fragment has been
        // detached.
        if (gamePackage != null && fragment.isAdded) {
            SettingsManager(fragment.requireContext()).applySettings(gamePackage)
        }
    } catch (e: Exception) {
        if (fragment.isAdded) {
            LoadingFragment.setLoadingText(
                fragment,
                fragment.getString(R.string.error_occurred)
            )
        }
        // Returning here means a failed settings step never starts the launch phase.
        return
    }

    try {
        // The flag is set before the launch is scheduled.
        fragment.launchStarted = true

        // launch returns at once, so the catch below only sees failures in starting it, not
        // exceptions thrown inside loadingStateBlock.
        fragment.loadingScope.launch(Dispatchers.Main) {
            loadingStateBlock(fragment)
        }
    } catch (e: Exception) {
        if (fragment.isAdded) {
            LoadingFragment.setLoadingText(
                fragment,
                fragment.getString(R.string.error_occurred)
            )
        }
    }
}
