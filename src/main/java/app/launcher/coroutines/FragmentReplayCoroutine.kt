/*
 * Feeds the host MainActivity's state flow into a kind-1 handler for this fragment, returning at
 * once when the host is missing or finishing.
 */
package app.launcher.coroutines

import com.ralbevio.launcher.MainActivity
import com.ralbevio.launcher.MainFragment

internal suspend fun fragmentReplayCoroutine(fragment: MainFragment) {
        val host = fragment.activity
        if (host !is MainActivity || host.isFinishing) return
        val replayState = host.gamesFlow
        replayState.collect(FlowValueCollector(fragment, 1))
    }
