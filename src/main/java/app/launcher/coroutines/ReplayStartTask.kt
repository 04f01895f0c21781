package app.launcher.coroutines

import com.ralbevio.launcher.MainActivity
import com.ralbevio.launcher.ReplayFragment
import kotlinx.coroutines.CancellationException

suspend fun replayStartTask(fragment: ReplayFragment) {
    try {
        // Preparation and the MainActivity cast sit inside the try, so their failures reach the
        // same error handler.
        fragment.prepareReplay()
        val activity = fragment.requireActivity() as MainActivity
        // Collecting the state flow never completes normally; any failure ends in the error handler,
        // while a cancellation (the view's scope ending) goes on to the caller.
        activity.gamesFlow.collect(FlowValueCollector(fragment, 2))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        ReplayFragment.handleReplayError(fragment)
    }
}
