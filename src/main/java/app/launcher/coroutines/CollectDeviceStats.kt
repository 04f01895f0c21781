/*
 * Gathers device figures as ready-to-show labelled strings, keyed by fixed names, for the detailed
 * stats fragment. It returns an empty map if the fragment is not attached. All entries are added
 * in order inside one try block, so an IllegalStateException stops collection and returns the
 * entries added so far. Some values come from the fragment's own helpers; others are formatted
 * here from the sticky battery broadcast, StatFs on the data directory and Build fields.
 */
package app.launcher.coroutines

import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import com.ralbevio.launcher.DetailedStatsFragment

class CollectDeviceStats(private val fragment: DetailedStatsFragment) {
    suspend operator fun invoke(): Map<String, String> {
        if (!fragment.isAdded) {
            return emptyMap()
        }
        return buildMap {
            try {
                put("cpu", fragment.getCpuUsage())
                // Passing a null receiver only reads the current sticky battery intent; no
                // receiver is registered.
                val batteryIntent = fragment.requireContext().registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
                // The extra is in tenths of a degree, so 315 becomes 31.5°C; a missing intent
                // gives 0.0°C.
                put("temperature", "Temperature: ${(batteryIntent?.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) ?: 0) / 10.0}°C")
                put("ram", fragment.getAvailableRam())
                val statFs = StatFs(Environment.getDataDirectory().path)
                // Free bytes are block size times available blocks, divided by 1,048,576 with
                // integer division: 4096 × 262,144 bytes gives 1024 MB.
                put("storage", "Available Storage: ${(statFs.blockSizeLong * statFs.availableBlocksLong) / (1024 * 1024)} MB")
                put("deviceModel", "Device Model: ${Build.MODEL}")
                // Attachment is checked again because the fragment can detach during collection.
                // If it has, these three keys are skipped, and the next requireContext call throws
                // and ends collection.
                if (fragment.isAdded) {
                    put("screenResolution", fragment.getScreenResolution())
                    put("screenSize", fragment.getScreenSize())
                    put("screenDensity", fragment.getScreenDensity())
                }
                put("ramTotal", fragment.getTotalRam())
                put("ramUsed", fragment.getUsedRam())
                val statFsTotal = StatFs(Environment.getDataDirectory().path)
                // Total storage uses the block count instead of the available blocks.
                put("storageTotal", "Total Storage: ${(statFsTotal.blockSizeLong * statFsTotal.blockCountLong) / (1024 * 1024)} MB")
                put("storageUsed", fragment.getUsedStorage())
                val batteryIntentLevel = fragment.requireContext().registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
                // A missing intent or extra shows -1%.
                put("batteryLevel", "Battery Level: ${batteryIntentLevel?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1}%")
                put("batteryHealth", fragment.getBatteryHealth())
                val batteryIntentStatus = fragment.requireContext().registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
                val status = batteryIntentStatus?.getIntExtra(BatteryManager.EXTRA_STATUS, -1) ?: -1
                // A status of -1 or any unlisted value is shown as "Unknown".
                val statusText = when (status) {
                    BatteryManager.BATTERY_STATUS_CHARGING -> "Charging"
                    BatteryManager.BATTERY_STATUS_DISCHARGING -> "Discharging"
                    BatteryManager.BATTERY_STATUS_NOT_CHARGING -> "Not Charging"
                    BatteryManager.BATTERY_STATUS_FULL -> "Full"
                    else -> "Unknown"
                }
                put("batteryStatus", "Battery Status: $statusText")
                put("deviceBrand", "Device Brand: ${Build.BRAND}")
                put("deviceManufacturer", "Device Manufacturer: ${Build.MANUFACTURER}")
            } catch (ignored: IllegalStateException) {
            }
        }
    }
}
