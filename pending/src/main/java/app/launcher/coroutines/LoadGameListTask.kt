package app.launcher.coroutines

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadGameListTask(private val viewModel: GameListFragment) {
    suspend operator fun invoke() {
        try {
            val storageHelper = StorageHelper(viewModel.requireContext())
            // Installed apps are loaded on the IO dispatcher. The adapter refresh below is
            // switched back to Main.
            val installedApps = withContext(Dispatchers.IO) {
                InstalledAppsLoadTask(storageHelper, viewModel)()
            }
            viewModel.apps = installedApps
            viewModel.adapter.setItems(viewModel.apps)
            withContext(Dispatchers.Main) {
                updateGameListAdapter(viewModel)
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                showGameListFailure(viewModel)
            }
        }
    }
}
