package app.launcher.coroutines

import android.content.pm.ApplicationInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun installedAppsLoadTask(loader: AppListLoader, listFragment: AppListFragment): List<ApplicationInfo> {
    // Only loading runs on IO; sorting happens on the caller's dispatcher.
    val appsList = withContext(Dispatchers.IO) {
        loadInstalledApps(loader)
    }
    appsList.size
    return appsList.sortedWith(AppOrderComparator(listFragment, 0))
}
