/*
 * Reloads the game lists on IO, then shows them again with the activity's current filter once
 * loading finishes.
 */
package app.launcher.coroutines

import com.ralbevio.launcher.LandscapeLauncherActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun refreshGamesCoroutine(activity: LandscapeLauncherActivity) {
        withContext(Dispatchers.IO) {
            loadGamesCoroutine(activity)
        }
        activity.showGames(activity.currentFilter)
    }
