/*
 * Saves the activity's favorite package set to private shared preferences, then runs
 * saveFavoritesBlock on the main thread.
 */
package app.launcher.coroutines

import android.content.Context
import com.ralbevio.launcher.LandscapeLauncherActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveFavoritesTask(
    private val activity: LandscapeLauncherActivity,
    private val key: String
) {

    suspend fun run() {
        val editor = activity.getSharedPreferences(
            "game_preferences",
            Context.MODE_PRIVATE
        ).edit()
        // apply() writes to disk asynchronously, so the main-thread block can run before the write
        // is on disk.
        editor.putStringSet("favorite_games", activity.favoritePackages).apply()
        withContext(Dispatchers.Main) { saveFavoritesBlock(activity) }
    }
}
