/*
 * Waits five seconds, then runs the loading-state block on the main thread in the fragment's
 * loading scope, but only if the fragment is still active and still loading.
 */
package app.launcher.coroutines

import com.ralbevio.launcher.LoadingFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DelayedLoadingRedirect(private val fragment: LoadingFragment) {
    suspend operator fun invoke() {
        delay(5000L)
        if (fragment.isFragmentActive && fragment.isStillLoading) {
            fragment.loadingScope.launch(Dispatchers.Main) { loadingStateBlock(fragment) }
        }
    }
}
