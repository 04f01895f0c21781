package app.launcher.coroutines

import com.ralbevio.launcher.DetailedStatsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * Refreshes the detailed stats about every 3 seconds while the fragment is added
 */
class StatsRefreshLoop(
    private val fragment: DetailedStatsFragment
) {
    
    /**
     * Runs until the scope is cancelled, the fragment is no longer added, or a "not attached"
     * IllegalStateException is thrown.
     */
    suspend fun run(scope: CoroutineScope) {
        while (scope.isActive) {
            try {
                // Checked at the start of every pass, so a detached fragment ends the loop before
                // stats are collected.
                if (!fragment.isAdded) return
                
                val startTime = System.currentTimeMillis()
                
                val stats = withContext(Dispatchers.Default) {
                    CollectDeviceStats(fragment)()
                }
                
                withContext(Dispatchers.Main) {
                    StatsViewUpdater(fragment, stats, null).resume(Unit)
                }
                
                val elapsed = System.currentTimeMillis() - startTime
                // Subtracts the work time so passes start about 3 s apart; if a pass took 3200 ms,
                // the wait is clamped to 0 rather than -200.
                val wait = maxOf(3000 - elapsed, 0L)
                delay(wait)
                
            } catch (e: Exception) {
                // Any other exception is swallowed and the next pass starts after the same 3 s
                // wait; a cancelled scope ends the loop in that wait.
                if (e is IllegalStateException && 
                    e.message?.contains("not attached") == true) {
                    return
                }
                delay(3000)
            }
        }
    }
}
