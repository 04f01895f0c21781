package app.overlay

import app.recording.StateCollectionCoroutine
import com.ralbevio.launcher.service.InstantReplayService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReplayStateSyncer(
    private val hostService: InstantReplayService,
) {
    suspend fun sync() {
        val controller = hostService.replayControllerLazy.value
        val onStateChanged = ReplayComponentFactory(hostService, 7)
        // The second argument is the block, so sync suspends on the IO dispatcher until state
        // collection finishes.
        withContext(
            Dispatchers.IO,
            StateCollectionCoroutine(hostService.recordingState, controller, onStateChanged, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit,
        )
    }
}
