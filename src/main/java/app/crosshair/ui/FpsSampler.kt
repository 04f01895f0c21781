/*
 * Samples frames per second once a second while the scope is active, passing each value to the
 * controller's sizeHandle.
 */
package app.crosshair.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class FpsSampler(private val initialPackageName: OverlayController) {
    suspend fun run(instantUpdate: CoroutineScope) {
        while (instantUpdate.isActive) {
            val now = System.nanoTime()
            val elapsed = now - initialPackageName.lastFrameTime

            // The first pass only sets the baseline time. Later passes divide frameCount by the
            // elapsed seconds, so 58 frames over 1.0 s gives 58, then reset the counter.
            if (initialPackageName.lastFrameTime == 0L) {
                initialPackageName.lastFrameTime = now
            } else {
                val fps = (initialPackageName.frameCount / (elapsed / 1_000_000_000.0)).toInt()
                initialPackageName.frameCount = 0
                initialPackageName.lastFrameTime = now

                initialPackageName.sizeHandle?.invoke(fps)
            }
            delay(1000L)
        }
    }
}
