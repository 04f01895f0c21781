package com.ralbevio.launcher.service

import android.app.Service
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.overlay.ForegroundAppMonitor
import com.ralbevio.launcher.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Game auto-detection (Auto Game Turbo), in the foreground: ForegroundAppMonitor polls the usage
 * events each second, starts the turbo overlay when a game comes to the front and stops it when
 * another app does.
 */
class GameMonitorService : Service() {
    /** The game the overlay was last started for; null while no game is in front. */
    @JvmField
    var currentGamePackage: String? = null
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        NotificationManagerCompat.from(this).createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL, NotificationManagerCompat.IMPORTANCE_LOW).setName("Auto Game Turbo").build()
        )
        val notification = NotificationCompat.Builder(this, CHANNEL)
            .setSmallIcon(R.drawable.ic_tab_games)
            .setContentTitle("Auto Game Turbo")
            .setOngoing(true)
            .build()
        if (Build.VERSION.SDK_INT >= 34) {
            startForeground(2, notification, android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE)
        } else {
            startForeground(2, notification)
        }
        scope.launch { ForegroundAppMonitor(this@GameMonitorService).monitor(this) }
    }

    /** A game is an app the system files as one (category game, or the legacy game flag). */
    fun isGamePackage(packageName: String): Boolean = try {
        val info = packageManager.getApplicationInfo(packageName, 0)
        (Build.VERSION.SDK_INT >= 26 && info.category == ApplicationInfo.CATEGORY_GAME) ||
            info.flags and ApplicationInfo.FLAG_IS_GAME != 0
    } catch (e: Exception) {
        false
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    private companion object {
        const val CHANNEL = "game_monitor"
    }
}
