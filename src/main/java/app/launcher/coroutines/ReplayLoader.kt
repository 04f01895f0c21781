/*
 * Loads one app's icon on the IO dispatcher, then passes the icon, or null with a failure flag, to
 * applyIconCoroutine on the main dispatcher.
 */
package app.launcher.coroutines

import android.content.pm.ApplicationInfo
import kotlinx.coroutines.CoroutineScope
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
            icon = withContext(Dispatchers.IO, LoadAppIconCoroutine(repository, info, null) as suspend CoroutineScope.() -> android.graphics.drawable.Drawable?)
        } catch (e: Exception) { autoFailed = true }
        // Runs whether or not loading threw; an exception leaves icon null and autoFailed true.
        val failed = kotlin.jvm.internal.Ref.BooleanRef().also { it.element = autoFailed }
        val loaded = kotlin.jvm.internal.Ref.ObjectRef<Any?>().also { it.element = icon }
        withContext(Dispatchers.Main, ApplyIconCoroutine(failed, loaded, listener, repository, null) as suspend CoroutineScope.() -> Any?)
    }
}
