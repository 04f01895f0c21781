package app.overlay

import app.recording.SaveReplayCoroutine
import com.ralbevio.launcher.service.InstantReplayService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReplaySaver(
    private val hostService: InstantReplayService,
) {
    suspend fun save() {
        val controller = hostService.replayControllerLazy.value
        val afterSave = ReplayComponentFactory(hostService, 7)
        // The second argument is the block, so save suspends on the IO dispatcher until the save
        // finishes.
        withContext(
            Dispatchers.IO,
            SaveReplayCoroutine(hostService.recordingState, controller, afterSave, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit,
        )
    }
}
