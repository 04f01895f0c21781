/*
 * Tears down screen capture while holding recordingMutex. It releases the recorder, the virtual
 * display and, when held, the projection, and clears each reference. Then it cancels serviceScope.
 */
package app.overlay

import com.ralbevio.launcher.service.InstantReplayService
import kotlinx.coroutines.cancel
import kotlinx.coroutines.sync.withLock

class RecordingStopper(
    private val hostService: InstantReplayService,
) {
    suspend fun stop() {
        hostService.recordingMutex.withLock {
            val pipeline = hostService.screenRecorder()
            try {
                pipeline.mediaRecorder?.release()
                pipeline.mediaRecorder = null
                pipeline.virtualDisplay?.release()
                pipeline.virtualDisplay = null
                // The projection is stopped only when it is marked as held, and hasProjection is
                // cleared so a later start requests a new one.
                if (pipeline.hasProjection) {
                    pipeline.mediaProjection?.stop()
                    pipeline.mediaProjection = null
                    pipeline.hasProjection = false
                }
                pipeline.inputSurface = null
            } catch (e: Exception) {
                // cleanup best-effort
            }
            // The scope is cancelled even if cleanup threw, because the catch above falls through
            // to this line.
            hostService.serviceScope.cancel()
        }
    }
}
