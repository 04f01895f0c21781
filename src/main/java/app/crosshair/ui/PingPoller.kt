/*
 * Every two seconds while the scope is active, runs a ping off the main thread, then
 * passes it to the controller's pingListener on the main thread.
 */
package app.crosshair.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

internal class PingPoller(private val controller: OverlayController) {
    suspend fun run(scope: CoroutineScope) {
        while (scope.isActive) {
            val ping: String = withContext(Dispatchers.IO) {
                PingProbe(2, null).invokeSuspend(Unit) as String
            }

            withContext(Dispatchers.Main) {
                ShowPingCoroutine(controller, ping, null).l(Unit)
            }
            delay(2000L)
        }
    }
}
