/*
 * Samples frames per second once a second while the scope is active, passing each value to the
 * controller's fpsListener.
 */
package app.crosshair.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class FpsSampler(private val controller: OverlayController) {
    suspend fun run(scope: CoroutineScope) {
        while (scope.isActive) {
            val now = System.nanoTime()
            val elapsed = now - controller.lastFrameTime

            // The first pass only sets the baseline time. Later passes divide frameCount by the
            // elapsed seconds, so 58 frames over 1.0 s gives 58, then reset the counter.
            if (controller.lastFrameTime == 0L) {
                controller.lastFrameTime = now
            } else {
                val fps = (controller.frameCount / (elapsed / 1_000_000_000.0)).toInt()
                controller.frameCount = 0
                controller.lastFrameTime = now

                controller.fpsListener?.invoke(fps)
            }
            delay(1000L)
        }
    }
}
