/*
 * Builds the installed-app list on the IO dispatcher, stores it in the fragment and submits it to
 * the adapter, then shows the game list on the main thread. Any exception, including one from
 * requireContext, hides the loading indicator instead.
 */
package app.launcher.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadGameListTask(private val fragment: GameListFragment) {
    suspend operator fun invoke() {
        try {
            val appListProvider = AppListProvider(fragment.requireContext())
            val installedApps = withContext(Dispatchers.IO) {
                installedAppsLoadTask(appListProvider, fragment)
            }
            fragment.games = installedApps
            fragment.adapter.submitList(fragment.games)
            withContext(Dispatchers.Main, ShowGameListCoroutine(fragment, null) as suspend CoroutineScope.() -> Any?)
        } catch (e: Exception) {
            withContext(Dispatchers.Main, HideLoadingCoroutine(fragment, null) as suspend CoroutineScope.() -> Any?)
        }
    }
}
