/*
 * Builds the launcher's game lists from the activity's package list and shared preferences, stores
 * each list on the activity, then finishes with loadGamesBlock on the main thread.
 * refreshGamesCoroutine and reloadFavoritesCoroutine call it on the IO dispatcher.
 */
package app.launcher.coroutines

import android.content.Context
import android.content.pm.PackageManager
import com.ralbevio.launcher.LandscapeLauncherActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadGamesCoroutine(activity: LandscapeLauncherActivity) {
        val pm = activity.packageManager
        
        // Keep only the packages that are installed.
        val gameApps = activity.gamePackages.mapNotNull { pkg ->
            try {
                pm.getApplicationInfo(pkg, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
        }.sortedWith(gameComparator(activity))
        
        activity.games = gameApps
        
        // Load favorites
        val prefs = activity.getSharedPreferences("game_preferences", Context.MODE_PRIVATE)
        // toMutableSet creates a new set, so later edits to favorites leave the set returned by
        // preferences untouched.
        activity.favoritePackages = prefs.getStringSet("favorite_games", emptySet())?.toMutableSet() ?: mutableSetOf()

        
        // Load recent games
        val recentPackages = prefs.getString("recent_games", null)?.split(",") ?: emptyList()
        // Keeps the stored order, drops packages no longer installed and caps the list at ten; for
        // example, "a,b,gone" with gone uninstalled yields [a, b].
        activity.recentGames = recentPackages.mapNotNull { pkg ->
            gameApps.find { it.packageName == pkg }
        }.take(10)
        
        // Filter favorites
        activity.favoriteGames = gameApps.filter { it.packageName in activity.favoritePackages }
        
        // Continue on the main thread.
        withContext(Dispatchers.Main) {
            loadGamesBlock(activity, gameApps)
        }
    }
