/*
 * Moves a game to the front of the comma-separated recent-games preference, keeps at most ten
 * entries, saves them, then updates the activity on Main.
 */
package app.launcher.coroutines

import android.content.Context
import com.ralbevio.launcher.LandscapeLauncherActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun recentGamesSaveTask(activity: LandscapeLauncherActivity, app: String) {
    val prefs = activity.getSharedPreferences("game_preferences", Context.MODE_PRIVATE)
    // A missing key gives an empty set; toMutableSet keeps stored order, so the first entries are
    // the most recent.
    val recentGames = prefs.getString("recent_games", null)?.split(",")?.toMutableSet() ?: mutableSetOf()
    
    recentGames.remove(app)
    // The newest game goes first, followed by at most nine earlier ones
    val newRecentGames = linkedSetOf(app).apply {
        addAll(recentGames.take(9))
    }
    // apply writes to disk asynchronously.
    prefs.edit().putString("recent_games", newRecentGames.joinToString(",")).apply()
    
    withContext(Dispatchers.Main) {
        recentGamesUpdateBlock(activity, newRecentGames)
    }
}
