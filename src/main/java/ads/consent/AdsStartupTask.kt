/*
 * Runs ads initialization as a suspend block on the main dispatcher, so AdsInitializer does its
 * SDK setup on the main thread whatever dispatcher the caller uses.
 */
package ads.consent

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AdsStartupTask(private val appContext: Context) : suspend (CoroutineScope) -> Unit {
    // AdsManager.refreshConsent launches this task as a coroutine block.
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        withContext(Dispatchers.Main) {
            AdsInitializer(appContext).initialize()
        }
    }
}
