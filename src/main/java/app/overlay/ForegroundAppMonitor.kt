/*
 * Polls about once a second for the app most recently brought to the foreground and starts or
 * stops the turbo overlay as games come and go. monitor loops until the scope is cancelled. Each
 * pass checks usage access, reads the last second of usage events and keeps the last package moved
 * to the foreground. It compares that package with service.currentGamePackage and updates that
 * field, so the overlay starts once per game switch and stops once on leaving games.
 */
package app.overlay

import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.util.Log
import app.launch.OverlayLauncher
import app.overlay2.PermissionChecker
import com.ralbevio.launcher.service.GameMonitorService
import com.ralbevio.launcher.service.TurboOverlayService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class ForegroundAppMonitor(
    private val service: GameMonitorService,
) {
    suspend fun monitor(scope: CoroutineScope) {
        while (scope.isActive) {
            // Without usage access the service is asked to stop itself, and the loop still waits
            // and checks again on the next pass.
            if (!PermissionChecker.hasUsageStatsPermission(service)) {
                service.stopSelf()
            } else {
                try {
                    val usageStatsManager =
                        service.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
                    val currentTime = System.currentTimeMillis()
                    // The 1000 ms window matches the delay below, so a second with no switch
                    // leaves foregroundApp null and changes nothing.
                    val events =
                        usageStatsManager.queryEvents(currentTime - 1000, currentTime)
                    // One Event object is reused, and each getNextEvent call overwrites it.
                    val event = UsageEvents.Event()
                    var foregroundApp: String? = null

                    while (events.hasNextEvent()) {
                        events.getNextEvent(event)
                        if (event.eventType == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                            // Later events overwrite earlier ones, so the last package moved to
                            // the foreground in the window wins.
                            foregroundApp = event.packageName
                        }
                    }

                    foregroundApp?.let {
                        // Comparing with currentGamePackage keeps the overlay from being restarted
                        // every second while the same game stays in front, but a switch from one
                        // game to another starts it again for the new one.
                        if (service.isGamePackage(it) && it != service.currentGamePackage) {
                            service.currentGamePackage = it
                            OverlayLauncher.startOverlay(service, it)
                        } else if (!service.isGamePackage(it) && service.currentGamePackage != null) {
                            service.currentGamePackage = null
                            Log.wtf("TurboOverlayService", "Stopping TurboOverlayService")
                            try {
                                service.stopService(
                                    Intent(
                                        service,
                                        TurboOverlayService::class.java,
                                    ),
                                )
                                Log.wtf("TurboOverlayService", "Service stop command sent")
                            } catch (e: Exception) {
                                Log.wtf("TurboOverlayService", "Failed to stop service", e)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // ignore
                }
            }

            delay(1000)
        }
    }
}
