package com.ralbevio.launcher.crosshair

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PixelFormat
import android.os.Build
import android.os.IBinder
import android.view.Gravity
import android.view.MotionEvent
import android.view.WindowManager
import android.widget.ImageView
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.compat.CompatUtils
import app.crosshair.CrosshairConfigLoader
import app.crosshair.CrosshairPackageSync
import app.crosshair.CrosshairPositionSaver
import app.crosshair.CrosshairStateChecker
import com.ralbevio.launcher.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Draws the game's saved crosshair over other apps, in the foreground. A start for a package shows
 * the crosshair if that package's row has it on; ACTION_STYLE re-reads the row and restyles it;
 * ACTION_OFFSET moves it. Dragging it saves the new offsets; stopping removes it and leaves the
 * game's crosshair switch as it was.
 */
class CrosshairService : Service() {
    lateinit var windowManager: WindowManager
    var crosshairView: ImageView? = null
    lateinit var layoutParams: WindowManager.LayoutParams
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var touchX = 0f
    private var touchY = 0f
    private var startX = 0
    private var startY = 0

    /** The main screen's crosshair button broadcasts STOP_CROSSHAIR; the crosshair stops, with or without the overlay. */
    private val stopReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) = stopSelf()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        NotificationManagerCompat.from(this).createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL, NotificationManagerCompat.IMPORTANCE_LOW).setName("Crosshair").build()
        )
        val notification = NotificationCompat.Builder(this, CHANNEL)
            .setSmallIcon(R.drawable.ic_crosshair_dot)
            .setContentTitle("Crosshair")
            .setOngoing(true)
            .build()
        if (Build.VERSION.SDK_INT >= 29) {
            CompatUtils.startForegroundCompat(this, notification)
        } else {
            startForeground(1, notification)
        }
        isRunning = true
        ContextCompat.registerReceiver(this, stopReceiver, IntentFilter(ACTION_STOP), ContextCompat.RECEIVER_NOT_EXPORTED)
        sendBroadcast(Intent(STATE_CHANGED).setPackage(packageName))
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val pkg = intent?.getStringExtra(EXTRA_PACKAGE) ?: currentPackage ?: return START_NOT_STICKY
        when (intent?.action) {
            ACTION_STYLE -> scope.launch { CrosshairConfigLoader(this@CrosshairService, pkg).load() }
            ACTION_OFFSET -> moveCrosshair(intent.getIntExtra(EXTRA_X, 0), intent.getIntExtra(EXTRA_Y, 0))
            else -> {
                currentPackage = pkg
                scope.launch { CrosshairStateChecker(this@CrosshairService, pkg).check() }
            }
        }
        return START_NOT_STICKY
    }

    /** Adds the crosshair view at the screen centre; a drag moves it and saves the offsets on release. */
    fun addCrosshair(): ImageView {
        val view = ImageView(this)
        layoutParams = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            if (Build.VERSION.SDK_INT >= 26) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else WindowManager.LayoutParams.TYPE_PHONE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            PixelFormat.TRANSLUCENT
        )
        layoutParams.gravity = Gravity.CENTER
        view.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    startX = layoutParams.x
                    startY = layoutParams.y
                    touchX = event.rawX
                    touchY = event.rawY
                }
                MotionEvent.ACTION_MOVE ->
                    moveCrosshair(startX + (event.rawX - touchX).toInt(), startY + (event.rawY - touchY).toInt())
                MotionEvent.ACTION_UP -> {
                    val x = layoutParams.x
                    val y = layoutParams.y
                    scope.launch { CrosshairPositionSaver(this@CrosshairService, x, y).save() }
                }
            }
            true
        }
        windowManager.addView(view, layoutParams)
        crosshairView = view
        return view
    }

    /** Moves the crosshair to the offset (x, y) from the screen centre. */
    fun moveCrosshair(x: Int, y: Int) {
        val view = crosshairView ?: return
        layoutParams.x = x
        layoutParams.y = y
        windowManager.updateViewLayout(view, layoutParams)
    }

    override fun onDestroy() {
        unregisterReceiver(stopReceiver)
        crosshairView?.let { windowManager.removeView(it) }
        crosshairView = null
        scope.cancel()
        isRunning = false
        // Clears the crosshair switch of the launcher's own row, if it has one; the game's row keeps its switch.
        CoroutineScope(Dispatchers.IO).launch { CrosshairPackageSync(this@CrosshairService).sync() }
        sendBroadcast(Intent(STATE_CHANGED).setPackage(packageName))
        super.onDestroy()
    }

    companion object {
        const val EXTRA_PACKAGE = "package_name"
        const val ACTION_STYLE = "com.ralbevio.launcher.crosshair.STYLE"
        const val ACTION_OFFSET = "com.ralbevio.launcher.crosshair.OFFSET"
        private const val EXTRA_X = "x"
        private const val EXTRA_Y = "y"
        private const val CHANNEL = "crosshair_overlay"
        private const val STATE_CHANGED = "com.ralbevio.launcher.CROSSHAIR_STATE_CHANGED"
        private const val ACTION_STOP = "com.ralbevio.launcher.STOP_CROSSHAIR"

        @JvmField
        @Volatile
        var isRunning = false

        /** The game the crosshair is shown for, or was last shown for. */
        @JvmField
        @Volatile
        var currentPackage: String? = null

        @JvmStatic
        fun showCrosshair(context: Context, packageName: String) {
            ContextCompat.startForegroundService(context, Intent(context, CrosshairService::class.java).putExtra(EXTRA_PACKAGE, packageName))
        }

        @JvmStatic
        fun hideCrosshair(context: Context) {
            context.stopService(Intent(context, CrosshairService::class.java))
        }

        /** Restyles the running crosshair from the package's row. */
        @JvmStatic
        fun applyStyle(context: Context, packageName: String) {
            if (isRunning) {
                context.startService(Intent(context, CrosshairService::class.java).setAction(ACTION_STYLE).putExtra(EXTRA_PACKAGE, packageName))
            }
        }

        /** Moves the running crosshair to the offset (x, y) from the screen centre. */
        @JvmStatic
        fun applyCrosshair(context: Context, packageName: String, x: Int, y: Int) {
            if (isRunning) {
                context.startService(
                    Intent(context, CrosshairService::class.java).setAction(ACTION_OFFSET)
                        .putExtra(EXTRA_PACKAGE, packageName).putExtra(EXTRA_X, x).putExtra(EXTRA_Y, y)
                )
            }
        }

        /** The drawable of crosshair style "1".."5" (ImageOptionAdapter pairs the same ids with them). */
        @JvmStatic
        fun drawableFor(style: String): Int = when (style) {
            "2" -> R.drawable.ic_crosshair_plus
            "3" -> R.drawable.ic_crosshair_square
            "4" -> R.drawable.ic_crosshair_diamond
            "5" -> R.drawable.ic_crosshair_ring
            else -> R.drawable.ic_crosshair_dot
        }
    }
}
