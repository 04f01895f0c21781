package app.launcher.coroutines

import app.launch.OverlayLauncher
import com.ralbevio.launcher.LoadingFragment
import com.ralbevio.launcher.MainActivity

/**
 * Ends a loading run: the game's launch intent, then the loading screen closes. Also the 5 s fallback's end, so a run launches the
 * game once and the rewarded gate does not start loading again afterwards.
 */
fun loadingStateBlock(fragment: LoadingFragment) {
    fragment.hasStartedLoading = false
    fragment.launchStarted = true
    val gamePackage = fragment.gamePackageName ?: return
    if (fragment.isAdded) {
        OverlayLauncher.launch(fragment.requireContext(), gamePackage)
        // The loading screen closes with its launch, so Back never shows it (and its launch) again.
        (fragment.activity as? MainActivity)?.let { MainActivity.closeOverlay(it) }
    }
}
