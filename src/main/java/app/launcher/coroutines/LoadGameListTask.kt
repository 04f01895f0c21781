package app.launcher.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadGameListTask(private val viewModel: GameListFragment) {
    suspend operator fun invoke() {
        try {
            val storageHelper = AppListProvider(viewModel.requireContext())
            // Installed apps are loaded on the IO dispatcher. The adapter refresh below is
            // switched back to Main.
            val installedApps = withContext(Dispatchers.IO) {
                installedAppsLoadTask(storageHelper, viewModel)
            }
            viewModel.games = installedApps
            viewModel.adapter.submitList(viewModel.games)
            withContext(Dispatchers.Main, ShowGameListCoroutine(viewModel, null) as suspend CoroutineScope.() -> Any?)
        } catch (e: Exception) {
            withContext(Dispatchers.Main, HideLoadingCoroutine(viewModel, null) as suspend CoroutineScope.() -> Any?)
        }
    }
}
