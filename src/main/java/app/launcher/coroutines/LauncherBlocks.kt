/*
 * The landscape launcher's ordering and main-thread steps that LoadGamesCoroutine,
 * SaveFavoritesCoroutine, SaveFavoritesTask and RecentGamesSaveTask run after their work.
 */
package app.launcher.coroutines

import android.content.pm.ApplicationInfo
import com.ralbevio.launcher.LandscapeLauncherActivity
import kotlin.jvm.internal.Ref

// Games in label order, ignoring case.
fun gameComparator(activity: LandscapeLauncherActivity): Comparator<ApplicationInfo> {
    val pm = activity.packageManager
    return compareBy(String.CASE_INSENSITIVE_ORDER) { it.loadLabel(pm).toString() }
}

// After a load: check marks follow the favourites, and focus goes to the first game.
fun loadGamesBlock(activity: LandscapeLauncherActivity, games: List<ApplicationInfo>) {
    activity.appListAdapter?.updateSelection(LinkedHashSet(activity.favoritePackages))
    activity.handler.post(LauncherFocusRunnable(activity, Ref.ObjectRef<Any>(), 0))
}

// After favourites are saved: reload them and show the current category again.
suspend fun saveFavoritesBlock(activity: LandscapeLauncherActivity) {
    reloadFavoritesCoroutine(activity)
}

// After a launch is recorded: recents in their saved order, then the current category again.
fun recentGamesUpdateBlock(activity: LandscapeLauncherActivity, recent: Set<String>) {
    activity.recentGames = recent.mapNotNull { pkg -> activity.games.find { it.packageName == pkg } }
    activity.showGames(activity.currentFilter)
}
