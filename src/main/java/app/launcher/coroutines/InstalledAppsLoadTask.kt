/*
 * Loads installed apps on the IO dispatcher through LoadInstalledAppsCoroutine and returns them in
 * AppOrderComparator order.
 */
package app.launcher.coroutines

import android.content.pm.ApplicationInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun installedAppsLoadTask(loader: AppListProvider, listFragment: GameListFragment): List<ApplicationInfo> {
    val appsList = withContext(Dispatchers.IO, LoadInstalledAppsCoroutine(loader, null) as suspend CoroutineScope.() -> List<ApplicationInfo>)
    // sortedWith returns a new list and, being stable, keeps equal apps in their loaded order.
    return appsList.sortedWith(AppOrderComparator(listFragment, 0))
}
