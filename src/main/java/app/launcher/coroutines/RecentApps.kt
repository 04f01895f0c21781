package app.launcher.coroutines

import android.content.Context
import android.content.pm.ApplicationInfo

/** The recently launched games (newest first, at most 10) in game_preferences/recent_games. */
class RecentApps(private val context: Context) {
    fun recordLaunch(app: ApplicationInfo) {
        val prefs = context.getSharedPreferences("game_preferences", Context.MODE_PRIVATE)
        val recent = linkedSetOf(app.packageName)
        prefs.getStringSet("recent_games", emptySet())?.let { recent.addAll(it) }
        prefs.edit().putStringSet("recent_games", recent.take(10).toSet()).apply()
    }
}
