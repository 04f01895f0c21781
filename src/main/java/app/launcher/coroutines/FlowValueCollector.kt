/*
 * Handles values from several flows in one FlowCollector, with kind choosing both the action and
 * the type that target is cast to. Kind 0 shows the banner container and starts an ad-consent
 * check when the value is true. Kind 1 fills MainFragment's game list. Kind 2 builds per-game
 * replay summaries for ReplayFragment. Kind 3 unwraps store results. Kind 4 records the value and
 * aborts collection. Any other kind stores a PermissionResult in a CounterHolder.
 */
package app.launcher.coroutines

import android.content.pm.ApplicationInfo
import android.os.Environment
import android.view.View
import app.flow.SuspendSignal
import app.ordering.ReplayOrderComparator
import app.sorting.FileComparator
import app.state.CounterHolder
import app.state.PermissionResult
import app.store.StoreError
import app.store.StoreEmpty
import app.store.StoreFailure
import app.store.StoreValue
import com.ralbevio.launcher.MainActivity
import com.ralbevio.launcher.MainFragment
import com.ralbevio.launcher.ReplayFragment
import ads.consent.AdsManager
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class FlowValueCollector(val target: Any, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Each kind relies on target and value having the types it casts them to, so a mismatched
        // pair fails with a ClassCastException.
        when (kind) {
            0 -> { if (value as Boolean) { val activity = target as MainActivity; val bannerView = activity.bannerContainer; bannerView.visibility = View.VISIBLE; val ctx = bannerView.context; AdsManager.checkAdsAllowed(ctx, UiActionCallback(bannerView, 7, ctx)) } }
            // Returns without touching any view when the fragment is not added or is detached;
            // otherwise the list replaces the progress views and the refresh spinner stops.
            1 -> { val outcome = value as List<ApplicationInfo>?; val fragment = target as MainFragment; if (!fragment.isAdded || fragment.isDetached) return; fragment.gameAdapter?.submitList(outcome); fragment.progressText.visibility = View.GONE; fragment.progressCircle.visibility = View.GONE; fragment.recyclerView.visibility = View.VISIBLE; fragment.swipeRefreshLayout.isRefreshing = false }
            // The display name falls back to the package name when the label lookup throws or is
            // empty, and mp4 files are gathered from both the name folder and the package folder.
            // For example, 2 files plus 1 file gives a count of 3, and latest is the newest
            // lastModified, or null when there are none.
            2 -> { val outcome = value as List<ApplicationInfo>; val fragment = target as ReplayFragment; val games = outcome.map { appInfo -> val pkgName = appInfo.packageName; val gameName = try { val pm = fragment.requireContext().packageManager; val ai = pm.getApplicationInfo(pkgName, 0); val label = pm.getApplicationLabel(ai).toString(); if (label.isEmpty()) pkgName else label } catch (e: Exception) { pkgName }; val movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES); val gameFolder = movies.resolve("SKUZA Replays").resolve(gameName); val logicFiles = if (gameFolder.exists()) gameFolder.listFiles()?.filter { it.extension == "mp4" }?.sortedWith(FileComparator(2)) ?: emptyList() else emptyList(); val oldFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES); val gameFolderOld = oldFolder.resolve("SKUZA Replays").resolve(pkgName); val oldFolderFiles = if (gameFolderOld.exists()) gameFolderOld.listFiles()?.filter { it.extension == "mp4" }?.sortedWith(FileComparator(3)) ?: emptyList() else emptyList(); val allReplays = (logicFiles + oldFolderFiles).sortedWith(ReplayOrderComparator(2)); val latest = if (allReplays.isEmpty()) null else allReplays.maxOf { it.lastModified() }; GameReplayItem(appInfo, allReplays.size, allReplays, latest) }.sortedWith(ReplayOrderComparator(3)); fragment.adapter.submitList(games); ReplayFragment.onReplaysLoaded(fragment) }
            // Only StoreValue reaches the downstream collector in target; the other three cases
            // throw.
            3 -> when (value) { is StoreFailure -> throw value.opsLog; is StoreError -> throw value.opsLog; is StoreValue -> (target as FlowCollector<Any?>).emit(value.opsLog); is StoreEmpty -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"); else -> throw NoWhenBranchMatchedException() }
            // Stores the value in the shared ref before throwing, and the thrown SuspendSignal
            // carries this handler.
            4 -> { (target as Ref.ObjectRef<Any?>).element = value; throw SuspendSignal(this) }
            else -> { val result = value as PermissionResult; (target as CounterHolder).state.set(result) }
        }
    }
}
