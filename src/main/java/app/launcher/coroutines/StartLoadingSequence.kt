/*
 * Shows two loading messages half a second apart, then starts loading at most once, guarded by
 * hasStartedLoading. With a live activity and an active fragment, it asks AdsManager whether ads
 * are allowed, and the callback launches LoadingCoroutine on the main thread. If the activity is
 * unusable, the fragment is inactive or the check throws, it launches loadingStateTask in the
 * loading scope instead.
 */
package app.launcher.coroutines

import ads.consent.AdsManager
import ads.consent.ConsentGateCallback
import com.ralbevio.launcher.LoadingFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StartLoadingSequence(private val fragment: LoadingFragment) {
    suspend operator fun invoke() {
        LoadingFragment.setLoadingText(fragment, "Preparing your game...")
        delay(500L)
        LoadingFragment.setLoadingText(fragment, "Loading Settings...")
        if (!fragment.hasStartedLoading) {
            // The flag is set before any work is started, so a second invocation only updates the
            // text and starts nothing.
            fragment.hasStartedLoading = true
            val activity = fragment.activity
            if (activity != null && !activity.isFinishing && !activity.isDestroyed && fragment.isFragmentActive) {
                try {
                    AdsManager.checkAdsAllowed(activity, ConsentGateCallback({
                        // Loading goes on only while the fragment's loading flag is still set.
                        if (fragment.hasStartedLoading) {
                            app.coroutine.scope.CoroutineLauncher.launch(fragment.loadingScope, Dispatchers.Main, LoadingCoroutine(fragment, null), 2)
                        }
                    }, activity, 1))
                    // Returning here skips the fallback launch below. This line is reached only
                    // when checkAdsAllowed did not throw.
                    return
                } catch (e: Exception) {
                }
            }
            fragment.loadingScope.launch { loadingStateTask(fragment) }
        }
    }
}
