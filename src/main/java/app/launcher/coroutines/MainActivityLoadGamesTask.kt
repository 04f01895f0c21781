package app.launcher.coroutines

import android.util.Log
import com.ralbevio.launcher.MainActivity

/**
 * Task for loading installed games
 */
class MainActivityLoadGamesTask(private val activity: MainActivity) {
    
    /**
     * Loads the installed games, caches them and emits them to the activity's flow
     */
    suspend fun run() {
        try {
            val games = MainActivity.getInstalledGames(activity)
            
            // The cache is set before emitting, so a collector reading cachedItems sees the
            // emitted list.
            activity.cachedItems = games
            activity.gamesFlow.emit(games)
        } catch (e: Exception) {
            // Errors are only logged; the cache and flow keep their previous values.
            Log.e("MainActivity", "Error loading games", e)
        }
    }
}
