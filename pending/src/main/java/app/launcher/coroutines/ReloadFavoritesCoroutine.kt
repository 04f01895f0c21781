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
        activity.favoriteIndex = 0
        activity.favoritesAdapter?.updateFavorites(activity.favoritePackages.toList())

        activity.showGames(activity.currentFilter)
    }
