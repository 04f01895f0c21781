/*
 * Runs the activity's game-loading task on the IO dispatcher and suspends until it finishes.
 */
package app.launcher.coroutines

import com.ralbevio.launcher.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun activityInitCoroutine(activity: MainActivity) {
        withContext(Dispatchers.IO) { MainActivityLoadGamesTask(activity).run() }
    }
