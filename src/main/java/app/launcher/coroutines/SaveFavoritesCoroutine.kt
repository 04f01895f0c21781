/*
 * Stores the favorites under the preference key that loadGamesCoroutine reads, then runs
 * saveFavoritesBlock on the main thread.
 */
package app.launcher.coroutines

import android.content.Context
import com.ralbevio.launcher.LandscapeLauncherActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveFavoritesCoroutine(activity: LandscapeLauncherActivity) {
        // apply commits in memory at once and writes to disk in the background.
        activity.getSharedPreferences("game_preferences", Context.MODE_PRIVATE)
            .edit()
            .putStringSet("favorite_games", activity.favoritePackages)
            .apply()

        withContext(Dispatchers.Main) {
            saveFavoritesBlock(activity)
        }
    }
