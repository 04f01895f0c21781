/*
 * Filters the fragment's games by a case-insensitive substring match of each app label against the
 * query, then hands the resulting list to the list adapter.
 */
package app.launcher.coroutines

import android.content.pm.ApplicationInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun appSearchTask(query: String, fragment: GameListFragment) {
    // An empty query skips the label lookups and shows the full games list as it is.
    val filteredApps = if (query.isEmpty()) {
        fragment.games
    } else {
        val pm = fragment.requireContext().packageManager
        fragment.games.filter { app ->
            pm.getApplicationLabel(app).toString().lowercase().contains(query.lowercase())
        }
    }
    
    // The filtering may run off the main thread, so only the adapter update is switched onto Main.
    withContext(Dispatchers.Main) {
        appSearchResults(fragment, filteredApps)
    }
}

/** Shows the search result in the game list. */
fun appSearchResults(fragment: GameListFragment, apps: List<ApplicationInfo>) {
    fragment.adapter.submitList(apps)
}
