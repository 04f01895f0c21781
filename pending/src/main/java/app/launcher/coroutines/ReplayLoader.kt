/*
 * Loads one app's icon on the IO dispatcher, then passes the icon, or null with a failure flag, to
 * applyIconCoroutine on the main dispatcher.
 */
package app.launcher.coroutines

import android.content.pm.ApplicationInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReplayLoader(
    private val info: ApplicationInfo,
    private val repository: AppListAdapter,
    private val listener: AppListViewHolder
) {
    suspend fun load() {
        var icon: android.graphics.drawable.Drawable? = null
        var autoFailed = false
        try {
            icon = withContext(Dispatchers.IO) { loadAppIconCoroutine(repository, info) }
        } catch (e: Exception) { autoFailed = true }
        // Runs whether or not loading threw; an exception leaves icon null and autoFailed true.
        withContext(Dispatchers.Main) { applyIconCoroutine(autoFailed, icon, listener, repository) }
    }
}
