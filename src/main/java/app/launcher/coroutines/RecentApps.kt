/*
 * Records one game launch at the front of the stored recent list.
 */
package app.launcher.coroutines

import android.content.Context
import android.content.pm.ApplicationInfo

/** The recently launched games (newest first, at most 10) in game_preferences/recent_games. */
class RecentApps(private val context: Context) {
    fun recordLaunch(app: ApplicationInfo) {
        val prefs = context.getSharedPreferences("game_preferences", Context.MODE_PRIVATE)
        // Seeded first, so addAll skips its old copy: stored "b,a", launching a, saves "a,b".
        val recent = linkedSetOf(app.packageName)
        prefs.getString("recent_games", null)?.let { recent.addAll(it.split(",")) }
        prefs.edit().putString("recent_games", recent.take(10).joinToString(",")).apply()
    }
}
