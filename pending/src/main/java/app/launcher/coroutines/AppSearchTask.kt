package app.launcher.coroutines

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun appSearchTask(query: String, fragment: AppListFragment) {
    // An empty query returns every app; otherwise labels are matched case-insensitively as
    // substrings.
    val filteredApps = if (query.isEmpty()) {
        fragment.installedApps
    } else {
        val pm = fragment.requireContext().packageManager
        fragment.installedApps.filter { app ->
            pm.getApplicationLabel(app).toString().lowercase().contains(query.lowercase())
        }
    }
    
    withContext(Dispatchers.Main) {
        appSearchResults(fragment, filteredApps)
    }
}
