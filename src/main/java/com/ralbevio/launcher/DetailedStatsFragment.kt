/*
 * Shows device statistics in a fragment: CPU load, RAM, screen metrics, internal storage and
 * battery health, each formatted as a label string for a TextView. The fragment inflates its
 * layout and binds the text views in onViewCreated. It then starts a StatsRefreshLoop on a
 * background dispatcher, handing it the fragment and the coroutine's scope. loadStatsSafely
 * computes each figure in its own child coroutine and writes the result on the main thread, and
 * CPU load comes from two /proc/stat samples compared by computeCpuUsagePercent. The getters rely
 * on activityManager and displayMetrics, which onCreate sets before any view exists; the refresh
 * job is cancelled with the view and the whole scope with the fragment.
 */
package com.ralbevio.launcher

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Bundle
import android.os.Environment
import android.os.StatFs
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.launcher.coroutines.CpuInfo as CpuStats
import app.launcher.coroutines.StatsRefreshLoop
import java.io.File
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DetailedStatsFragment : Fragment() {
    
    /**
     * Main dispatcher plus SupervisorJob: a failed child job does not cancel the scope, so a new
     * refresh job can still be launched after one fails; onDestroy cancels the scope for good.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * Holds the current refresh job so that a recreated view replaces the old loop instead of
     * running a second one beside it.
     */
    private var statsJob: Job? = null
    
    /**
     * These views are public, unlike the private ones below, so code outside this class can read
     * and set them; all are bound in onViewCreated and throw if touched before then.
     */
    lateinit var cpuUsageText: TextView
    lateinit var ramAvailableText: TextView
    lateinit var ramTotalText: TextView
    lateinit var ramUsedText: TextView
    lateinit var screenDensityText: TextView
    lateinit var screenResolutionText: TextView
    lateinit var screenSizeText: TextView
    lateinit var storageUsedText: TextView
    lateinit var batteryHealthText: TextView
    private lateinit var batteryInfoText: TextView
    private lateinit var cpuCoresText: TextView
    private lateinit var cpuAverageText: TextView
    private lateinit var cpuMaxText: TextView
    private lateinit var cpuDetailText: TextView
    private lateinit var primaryActionText: TextView
    private lateinit var secondaryActionText: TextView
    private lateinit var tertiaryActionText: TextView
    lateinit var temperatureTextView: TextView
    lateinit var deviceModelTextView: TextView
    lateinit var deviceBrandTextView: TextView
    lateinit var deviceManufacturerTextView: TextView
    lateinit var storageTotalTextView: TextView
    lateinit var storageTextView: TextView
    lateinit var batteryLevelTextView: TextView
    lateinit var batteryStatusTextView: TextView
    /**
     * Set in onCreate; a getter called earlier fails with UninitializedPropertyAccessException.
     */
    private lateinit var activityManager: ActivityManager
    /**
     * One instance reused by the screen getters, which overwrite it in place on each call.
     */
    private lateinit var displayMetrics: DisplayMetrics
    
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_detailed_stats, container, false)
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requireViewById throws IllegalArgumentException when the layout lacks an id, so a
        // renamed view id fails here at binding time rather than later as a null view.
        cpuUsageText = view.requireViewById(R.id.cpu_usage_text)
        ramAvailableText = view.requireViewById(R.id.ram_available_text)
        ramTotalText = view.requireViewById(R.id.ram_total_text)
        ramUsedText = view.requireViewById(R.id.ram_used_text)
        screenDensityText = view.requireViewById(R.id.screen_density_text)
        screenResolutionText = view.requireViewById(R.id.screen_resolution_text)
        screenSizeText = view.requireViewById(R.id.screen_size_text)
        storageUsedText = view.requireViewById(R.id.storage_used_text)
        batteryHealthText = view.requireViewById(R.id.battery_health_text)
        batteryInfoText = view.requireViewById(R.id.battery_info_text)
        primaryActionText = view.requireViewById(R.id.primary_action_button)
        secondaryActionText = view.requireViewById(R.id.secondary_action_button)
        tertiaryActionText = view.requireViewById(R.id.tertiary_action_button)
        cpuCoresText = view.requireViewById(R.id.cpu_cores_text)
        cpuAverageText = view.requireViewById(R.id.cpu_average_text)
        cpuMaxText = view.requireViewById(R.id.cpu_max_text)
        cpuDetailText = view.requireViewById(R.id.cpu_detail_text)
        temperatureTextView = view.requireViewById(R.id.temperature_text)
        deviceModelTextView = view.requireViewById(R.id.device_model_text)
        deviceBrandTextView = view.requireViewById(R.id.device_brand_text)
        deviceManufacturerTextView = view.requireViewById(R.id.device_manufacturer_text)
        storageTotalTextView = view.requireViewById(R.id.storage_total_text)
        storageTextView = view.requireViewById(R.id.storage_available_text)
        batteryLevelTextView = view.requireViewById(R.id.battery_level_text)
        batteryStatusTextView = view.requireViewById(R.id.battery_status_text)
        
        // Cancels a loop left from an earlier view, so it does not keep running beside the new
        // one.
        statsJob?.cancel()
        // The loop runs off the main thread; it gets this fragment and the coroutine's own scope,
        // so cancelling statsJob also cancels whatever is launched in that scope.
        statsJob = coroutineScope.launch(Dispatchers.Default) {
            StatsRefreshLoop(this@DetailedStatsFragment).run(this)
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers the fragment for options menu callbacks.
        setHasOptionsMenu(true)
        
        // onCreate runs before onViewCreated, so these are set before the refresh loop started
        // there can call a getter.
        activityManager = requireContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val batteryManager = requireContext().getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        displayMetrics = DisplayMetrics()
    }
    
    override fun onDestroyView() {
        // Stops updates before the views go away; the lateinit references keep pointing at the old
        // views until the next onViewCreated rebinds them.
        statsJob?.cancel()
        statsJob = null
        super.onDestroyView()
    }
    
    override fun onDestroy() {
        // Cancelling the scope ends any job still in it; the scope cannot launch again afterwards.
        coroutineScope.cancel()
        super.onDestroy()
    }
    
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
    }
    
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }
    
    // Parses /proc/stat into per-core tick counters; key -1 is the aggregate "cpu" line.
    private fun readCpuStats(): MutableMap<Int, CpuStats> {
        val stats = mutableMapOf<Int, CpuStats>()
        // useLines closes the file when the block ends, also when parsing throws.
        File("/proc/stat").useLines { lines ->
            for (line in lines) {
                if (line.startsWith("cpu")) {
                    // Splitting on whitespace runs and dropping empties turns "cpu  10 2 30 400"
                    // into ["cpu", "10", "2", "30", "400"], tolerating the double space after the
                    // aggregate label.
                    val parts = line.split("\\s+".toRegex()).filter { it.isNotEmpty() }
                    // "cpu3" gives key 3 via substring(3); the bare "cpu" line gets -1.
                    val cpuNum = if (parts[0] == "cpu") -1 else parts[0].substring(3).toInt()
                    // A line with fewer than eight numbers or a non-numeric field throws here or
                    // below; getCpuUsage catches it and shows N/A.
                    val values = parts.drop(1).map { it.toLong() }
                    
                    // The first eight counters go in by position, while total is the sum of every
                    // counter on the line, including any beyond the eighth.
                    stats[cpuNum] = CpuStats(
                        values[0],
                        values[1],
                        values[2],
                        values[3],
                        values[4],
                        values[5],
                        values[6],
                        values[7],
                        values.sum()
                    )
                }
            }
        }
        return stats
    }
    
    // Busy share of the time elapsed between two samples, in percent.
    private fun computeCpuUsagePercent(a: CpuStats, b: CpuStats): Double {
        // iowait counts as idle, so time spent waiting on I/O does not show as load.
        val idleA = a.idle + a.iowait
        val idleB = b.idle + b.iowait
        
        val totalA = a.total
        val totalB = b.total
        
        val totalDiff = totalB - totalA
        val idleDiff = idleB - idleA
        
        // Equal totals (no ticks elapsed) return 0.0 instead of dividing by zero. Example: total
        // rises by 200 and idle by 150, giving (200 - 150) / 200 * 100 = 25.0.
        return if (totalDiff == 0L) 0.0 else {
            ((totalDiff - idleDiff).toDouble() / totalDiff * 100)
        }
    }
    
    /**
     * Suspends until every stat coroutine launched by loadStatsSafely has finished.
     */
    private suspend fun updateAllStatsWithSafety() = loadStatsSafely()

    private suspend fun loadStatsSafely() {
        // coroutineScope waits for all nine children before returning; an exception in one cancels
        // the others and is rethrown to the caller.
        kotlinx.coroutines.coroutineScope {
            launch {
                // Skips the read when the scope was cancelled before this child started.
                if (isActive) {
                    val cpuUsage = getCpuUsage()
                    // Views may only be changed on the main thread, so each child switches there
                    // just for the assignment.
                    withContext(Dispatchers.Main) {
                        cpuUsageText.text = cpuUsage
                    }
                }
            }
            
            launch {
                if (isActive) {
                    val ramAvailable = getAvailableRam()
                    withContext(Dispatchers.Main) {
                        ramAvailableText.text = ramAvailable
                    }
                }
            }
            
            launch {
                if (isActive) {
                    val ramTotal = getTotalRam()
                    withContext(Dispatchers.Main) {
                        ramTotalText.text = ramTotal
                    }
                }
            }
            
            launch {
                if (isActive) {
                    val ramUsed = getUsedRam()
                    withContext(Dispatchers.Main) {
                        ramUsedText.text = ramUsed
                    }
                }
            }
            
            launch {
                if (isActive) {
                    val screenDensity = getScreenDensity()
                    withContext(Dispatchers.Main) {
                        screenDensityText.text = screenDensity
                    }
                }
            }
            
            launch {
                if (isActive) {
                    val screenResolution = getScreenResolution()
                    withContext(Dispatchers.Main) {
                        screenResolutionText.text = screenResolution
                    }
                }
            }
            
            launch {
                if (isActive) {
                    val screenSize = getScreenSize()
                    withContext(Dispatchers.Main) {
                        screenSizeText.text = screenSize
                    }
                }
            }
            
            launch {
                if (isActive) {
                    val storageUsed = getUsedStorage()
                    withContext(Dispatchers.Main) {
                        storageUsedText.text = storageUsed
                    }
                }
            }
            
            launch {
                if (isActive) {
                    val batteryHealth = getBatteryHealth()
                    withContext(Dispatchers.Main) {
                        batteryHealthText.text = batteryHealth
                    }
                }
            }
        }
    }
    
    suspend fun getCpuUsage(): String =
        try {
            val cores = Runtime.getRuntime().availableProcessors()
            
            val statsA = readCpuStats()
            // delay suspends rather than blocks, so the 200 ms gap between samples does not hold a
            // thread.
            delay(200)
            val statsB = readCpuStats()
            
            // The !! throws if a sample lacks the aggregate line; the catch below turns that into
            // N/A.
            val overall = computeCpuUsagePercent(statsA[-1]!!, statsB[-1]!!)
            
            // A core absent from either sample counts as 0.0.
            val perCore = (0 until cores).map { 
                val aCore = statsA[it]
                val bCore = statsB[it]
                if (aCore != null && bCore != null) {
                    computeCpuUsagePercent(aCore, bCore)
                } else {
                    0.0
                }
            }
            
            // The mean divides by the core count, so a core with no data pulls it down; four cores
            // at 80, 60, 0 and 20 give an average of 40.0 and a max of 80.0.
            val avg = if (cores == 0) Double.NaN else (perCore.sum() / cores)
            // maxOrNull is null only for an empty list, that is, zero cores.
            val max = perCore.maxOrNull() ?: 0.0
            
            "CPU: ${PercentFormatter.format(overall)}% (Avg: ${PercentFormatter.format(avg)}% Max: ${PercentFormatter.format(max)}%)"
        } catch (e: Exception) {
            "CPU Usage: N/A"
        }
    
    fun getAvailableRam(): String {
        val memInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memInfo)
        // Integer division truncates: 3,221,225,471 bytes gives 3071 MB.
        val availableMB = memInfo.availMem / 1024 / 1024
        return "Available RAM: ${availableMB} MB"
    }
    
    fun getTotalRam(): String {
        val memInfo = ActivityManager.MemoryInfo()
        // Each RAM getter queries memory info separately, so the three figures can come from
        // slightly different moments and need not add up exactly.
        activityManager.getMemoryInfo(memInfo)
        val totalMB = memInfo.totalMem / 1024 / 1024
        return "Total RAM: ${totalMB} MB"
    }
    
    fun getUsedRam(): String {
        val memInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memInfo)
        val usedMB = (memInfo.totalMem - memInfo.availMem) / 1024 / 1024
        return "Used RAM: ${usedMB} MB"
    }
    
    fun getScreenDensity(): String {
        // getMetrics fills the shared displayMetrics field in place; densityDpi is the logical
        // density class, not the measured xdpi used for screen size.
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        return "Screen Density: ${displayMetrics.densityDpi} dpi"
    }
    
    fun getScreenResolution(): String {
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        return "Screen Resolution: ${displayMetrics.widthPixels}x${displayMetrics.heightPixels}"
    }
    
    fun getScreenSize(): String {
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Physical inches use the measured xdpi and ydpi; 1080 px / 400 dpi = 2.7 and 2400 px /
        // 400 dpi = 6.0 give a diagonal of sqrt(7.29 + 36) ≈ 6.58.
        val widthInches = displayMetrics.widthPixels.toFloat() / displayMetrics.xdpi
        val heightInches = displayMetrics.heightPixels.toFloat() / displayMetrics.ydpi
        val diagonalInches = sqrt((widthInches * widthInches + heightInches * heightInches).toDouble())
        // String.format uses the default locale, so the decimal separator can be a comma.
        return "Screen Size: ${String.format("%.2f", diagonalInches)} inches"
    }
    
    fun getUsedStorage(): String {
        // Measures the file system that holds the data directory.
        val statFs = StatFs(Environment.getDataDirectory().path)
        val blockSize = statFs.blockSizeLong
        val totalBlocks = statFs.blockCountLong
        val totalStorage = totalBlocks * blockSize
        
        val availableBlocks = statFs.availableBlocksLong
        // availableBlocks counts only the blocks usable by apps, so blocks reserved for the system
        // show up as used.
        val usedStorage = totalStorage - (availableBlocks * statFs.blockSizeLong)
        
        val usedStorageMB = usedStorage / 1024 / 1024
        return "Used Storage: ${usedStorageMB} MB"
    }
    
    fun getBatteryHealth(): String {
        // With a null receiver, registerReceiver registers nothing and returns the last sticky
        // battery broadcast, or null if there is none.
        val batteryStatus = requireContext().registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        // A missing intent or extra becomes -1, which the when below reports as "Unknown".
        val health = batteryStatus?.getIntExtra(BatteryManager.EXTRA_HEALTH, -1) ?: -1
        
        // Health codes not listed here, such as BATTERY_HEALTH_UNKNOWN, fall into else and read
        // "Unknown".
        val healthText = when (health) {
            BatteryManager.BATTERY_HEALTH_COLD -> "Cold"
            BatteryManager.BATTERY_HEALTH_DEAD -> "Dead"
            BatteryManager.BATTERY_HEALTH_GOOD -> "Good"
            BatteryManager.BATTERY_HEALTH_OVERHEAT -> "Overheat"
            BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE -> "Over Voltage"
            BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE -> "Unspecified Failure"
            else -> "Unknown"
        }
        return "Battery Health: $healthText"
    }
}
