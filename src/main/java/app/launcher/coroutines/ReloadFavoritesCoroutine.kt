/*
 * Reloads the game lists on IO, then resets focus and refreshes the adapter's selection before
 * redrawing with the current filter.
 */
package app.launcher.coroutines

import com.ralbevio.launcher.LandscapeLauncherActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun reloadFavoritesCoroutine(activity: LandscapeLauncherActivity) {
        // Reload games list.
        withContext(Dispatchers.IO) {
            loadGamesCoroutine(activity)
        }

        // Pass the current favorites on.
        activity.gameFocusIndex = 0
        // toSet hands the adapter a copy, so later favorite edits do not change it.
        activity.appListAdapter?.updateSelection(activity.favoritePackages.toSet())

        activity.showGames(activity.currentFilter)
    }
