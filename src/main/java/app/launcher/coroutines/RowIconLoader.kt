/*
 * Loads one app's icon on the IO dispatcher, then passes the icon, or null with a failure flag, to
 * applyIconCoroutine on the main dispatcher.
 */
package app.launcher.coroutines

import android.content.pm.ApplicationInfo
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RowIconLoader(
    private val info: ApplicationInfo,
    private val repository: AppListAdapter,
    private val listener: AppListViewHolder
) {
    suspend fun load() {
        val icon = Ref.ObjectRef<android.graphics.drawable.Drawable?>()
        val autoFailed = Ref.BooleanRef()
        try {
            icon.element = withContext(Dispatchers.IO) { LoadAppIconCoroutine(repository, info, null).l(Unit) as android.graphics.drawable.Drawable }
        } catch (e: Exception) { autoFailed.element = true }
        // Runs whether or not loading threw; an exception leaves icon null and autoFailed true.
        withContext(Dispatchers.Main) { ApplyIconCoroutine(autoFailed, icon, listener, repository, null).l(Unit) }
    }
}
