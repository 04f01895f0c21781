package app.launcher.coroutines

import com.ralbevio.launcher.LandscapeLauncherActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveFavoritesTask(
    private val activity: LandscapeLauncherActivity,
    private val key: String
) {

    suspend fun run() {
        // Mode 0 opens the preferences file in private mode.
        val editor = activity.getSharedPreferences(
            "game_preferences",
            0
        ).edit()
        val favoritePackages = activity.favoritePackages
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the Main block may run before the write finishes.
        editor.putStringSet("favorite_games", favoritePackages).apply()
        withContext(Dispatchers.Main) { saveFavoritesBlock(activity) }
    }
}
