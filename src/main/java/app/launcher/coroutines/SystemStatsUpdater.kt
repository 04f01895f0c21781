/*
 * Refreshes the RAM, internal-storage and battery gauges on the fragment's view until the scope is
 * cancelled, waiting statsRefreshInterval between passes. Each pass reads fresh system values and
 * sets both the progress indicator and its percentage text.
 */
package app.launcher.coroutines

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Environment
import android.os.StatFs
import android.widget.TextView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.ralbevio.launcher.MainFragment
import com.ralbevio.launcher.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class SystemStatsUpdater(private val fragment: MainFragment) {

    suspend fun run(scope: CoroutineScope) {
        while (scope.isActive) {
            val v = fragment.requireView()

            val memInfo = ActivityManager.MemoryInfo()
            val am = fragment.requireActivity().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            am.getMemoryInfo(memInfo)
            // Used share is 100 minus the available percentage, truncated: 3 GB available of 8 GB
            // gives 100 − 37.5 = 62.5, shown as 62.
            val usedMemPercent = (100 - memInfo.availMem.toDouble() / memInfo.totalMem * 100.0).toInt()
            v.requireViewById<CircularProgressIndicator>(R.id.ramProgressBar).setProgress(usedMemPercent, true)
            v.requireViewById<TextView>(R.id.textRamPercentage).text = "$usedMemPercent%"

            // Storage Usage
            val stat = StatFs(Environment.getDataDirectory().path)
            val totalBytes = stat.blockSizeLong * stat.blockCountLong
            val availBytes = stat.blockSizeLong * stat.availableBlocksLong
            // Computed in whole MiB with integer division: 64000 MiB total and 16000 MiB free
            // gives 48000 × 100 / 64000 = 75.
            val usedStoragePercent = ((totalBytes / (1024 * 1024) - availBytes / (1024 * 1024)) * 100 / (totalBytes / (1024 * 1024))).toInt()
            v.requireViewById<CircularProgressIndicator>(R.id.usageProgressBarStorage).setProgress(usedStoragePercent, true)
            v.requireViewById<TextView>(R.id.textPercentageStorage).text = "$usedStoragePercent%"

            // Battery Status
            val batteryStatus = fragment.requireActivity().registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
            val level = batteryStatus?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
            val scale = batteryStatus?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1
            // Level 45 on scale 100 gives 45; when no broadcast is returned, both values are −1
            // and the result is 100.
            val batteryPct = (level.toFloat() / scale.toFloat() * 100).toInt()
            v.requireViewById<CircularProgressIndicator>(R.id.usageProgressBarBattery).setProgress(batteryPct, true)
            v.requireViewById<TextView>(R.id.textPercentageBattery).text = "$batteryPct%"

            // The delay is also where cancellation of the scope takes effect between passes.
            delay(fragment.statsRefreshInterval)
        }
    }
}
