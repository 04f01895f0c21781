/*
 * Tests the game overlay service under Robolectric: starting it for a game, its stripe and panel
 * windows, the panel controls that change system settings and the game's settings row, the
 * crosshair playground, the notification stop actions, and the game monitor that starts, retargets
 * and stops the overlay. start() saves a settings row for GAME, starts the overlay through
 * OverlayLauncher and builds the service from the intent that call queued. Choreographer frames
 * are paused so they come only as the clock moves. await keeps moving the clock while it polls, so
 * posted work and database coroutines can finish. tearDown closes opened components, resets the
 * database and clears the static crosshair and recording flags.
 */
package com.ralbevio.launcher.service

import com.ralbevio.launcher.Await
import com.ralbevio.launcher.Opened
import android.Manifest
import android.app.NotificationManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.media.AudioManager
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import app.crosshair.ui.CrosshairPlayground as Playground
import app.overlay.OverlayOwner
import app.panel.OverlayPanel
import app.panel.StripeIndicator
import app.settings.AppSettings
import app.settings.ReplayHelper
import com.google.android.material.materialswitch.MaterialSwitch
import com.google.android.material.slider.Slider
import com.ralbevio.launcher.R
import com.ralbevio.launcher.crosshair.CrosshairService
import com.ralbevio.launcher.database.AppDatabase
import com.ralbevio.launcher.database.AppDatabaseReset
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TurboOverlayServiceTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * A getter, so the instance is looked up on each access rather than held from construction.
     */
    private val dao get() = AppDatabase.getInstance(context).appSettingsDao()
    private val opened = Opened()

    /** Frames only as the clock moves: the FPS counter re-posts its frame callback on every frame. */
    @Before
    fun pauseFrames() {
        ShadowChoreographer.setPaused(true)
        // 16 ms between frames once the paused clock is advanced.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
    }

    @After
    fun tearDown() {
        opened.close()
        AppDatabaseReset.reset()
        // These flags are static, and tests set them directly, so they are cleared to keep state
        // from reaching the next test.
        CrosshairService.isRunning = false
        ReplayHelper.recording = false
    }

    /**
     * The cast throws if no row exists for GAME.
     */
    private fun row() = runBlocking { dao.queryAppSettings(GAME) as AppSettings }

    private fun await(done: () -> Boolean) {
        // Frames as the clock moves: the windows' layout passes run, so posted tasks are not held back.
        Await.until(Duration.ofMillis(20), 10) { done() }
    }

    /** Starts the overlay for GAME the way OverlayLauncher does, with the ping pointed at this machine. */
    private fun start(): TurboOverlayService {
        System.setProperty("launcher.ping.host", "127.0.0.1")
        // Saving a row first means the overlay and every row() read find settings for GAME.
        runBlocking { dao.saveSettings(AppSettings(GAME, 50, 50, 50, false, false, false, false, "default", false, "1", -1, 1f, 255, 0, 0, false, false)) }
        app.launch.OverlayLauncher.startOverlay(context, GAME)
        // Uses the intent OverlayLauncher queued, so the service starts with the same extras the
        // app would send.
        return opened.service(Robolectric.buildService(TurboOverlayService::class.java, shadowOf(context).nextStartedService).create().startCommand(0, 1)).get()
    }

    private val TurboOverlayService.owner get() = overlayViewManager
    /**
     * The panel property is read as OverlayPanel; the cast fails for any other panel type.
     */
    private val OverlayOwner.panelView get() = (panel as OverlayPanel)

    /** Hands the intent to each receiver registered for it (as the system delivers a broadcast). */
    private fun deliver(intent: Intent) = shadowOf(context).getReceiversForIntent(intent).forEach { it.onReceive(context, intent) }

    /**
     * The !! fails the test at once if the view has no child with that id.
     */
    private fun <T : View> View.v(id: Int): T = findViewById<T>(id)!!

    private fun touch(view: View?, action: Int, x: Float) {
        // Event at (x, 10) with zero down and event times.
        val event = MotionEvent.obtain(0, 0, action, x, 10f, 0)
        view!!.dispatchTouchEvent(event)
        event.recycle()
    }

    /** A user's tap at three quarters of the slider's track. */
    private fun drag(slider: Slider?) {
        slider!!
        // A slider with no size cannot map a touch to a value, so it is measured and laid out 800
        // px wide; x = 600 is then 600/800 of its width.
        slider.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        slider.layout(0, 0, 800, 100)
        touch(slider, MotionEvent.ACTION_DOWN, 600f)
        touch(slider, MotionEvent.ACTION_UP, 600f)
    }

    @Test
    @Config(qualifiers = "w900dp-h1600dp")
    fun startedForAGame_postsNotificationAddsStripe_tapShowsPanel_hudShowsFpsAndPing() {
        val service = start()
        assertNotNull(shadowOf(service).lastForegroundNotification)
        val stripe = service.owner.stripeIndicator as StripeIndicator
        val panel = service.owner.panelView
        // The window manager shadow lists every view added as a window.
        val views = Shadow.extract<ShadowWindowManagerImpl>(context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).views
        assertTrue(views.containsAll(listOf(stripe.stripeView, panel.rootView)))
        assertEquals(GAME, panel.rootView.v<TextView>(R.id.panel_game_name).text.toString())

        stripe.stripeView.performClick()
        // Idling runs the click's posted work before visibility is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(panel.visible)
        assertEquals(View.VISIBLE, panel.rootView.visibility)
        // beside the stripe, 16 dp from the screen's edge
        val margin = (16 * panel.density).toInt()
        val x = (panel.rootView.layoutParams as WindowManager.LayoutParams).x
        assertTrue("x=$x", x == margin || x == context.resources.displayMetrics.widthPixels - panel.rootView.measuredWidth - margin)

        val ping = panel.statsView.v<TextView>(R.id.hud_ping)
        val fps = panel.statsView.v<TextView>(R.id.hud_fps)
        // Clearing the ping text first proves a fresh result arrives: digits for a reply, or "NA".
        ping.text = ""
        await {
            fps.text.matches(Regex("\\d+")) && ping.text.matches(Regex("\\d+|NA"))
        }

        // The menu button hides the panel again; a locale change rebuilds it.
        panel.menuView.v<View>(R.id.panel_menu_button).performClick()
        await { panel.rootView.visibility == View.GONE && !panel.visible }
        deliver(Intent(Intent.ACTION_LOCALE_CHANGED))
        // A rebuild replaces the panel object, so identity is compared.
        assertTrue(service.owner.panel !== panel)
    }

    @Test
    fun panelActionsAndSliders_changeDndBrightnessVolumeAndTheGameRow() {
        val service = start()
        val panel = service.owner.panelView
        val root = panel.rootView
        val notifications = context.getSystemService(NotificationManager::class.java)!!
        // Without policy access the DND option cannot change the interruption filter.
        shadowOf(notifications).setNotificationPolicyAccessGranted(true)
        root.v<View>(R.id.panel_option_dnd).performClick()
        assertEquals(NotificationManager.INTERRUPTION_FILTER_PRIORITY, notifications.currentInterruptionFilter)
        assertEquals("Do not disturb: on", root.v<TextView>(R.id.panel_option_dnd).text.toString())

        shadowOf(context).grantPermissions(Manifest.permission.WRITE_SETTINGS)
        // Starting at 128 means the check above 150 shows the slider raised the brightness.
        Settings.System.putInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 128)
        drag(root.v<Slider>(R.id.panel_brightness_slider))
        assertTrue(Settings.System.getInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS) > 150)
        drag(root.v<Slider>(R.id.panel_volume_slider))
        assertTrue(context.getSystemService(AudioManager::class.java)!!.getStreamVolume(AudioManager.STREAM_MUSIC) > 5)

        root.v<View>(R.id.panel_option_game_settings).performClick()
        await { panel.gameSettingsPopup.isShowing }
        // The game-settings popup's first child is a switch bound to the row's enableCrosshair
        // field, and the save happens off the main thread, so the row is polled.
        val box = shadowOf(context).latestPopupWindow.contentView as ViewGroup
        (box.getChildAt(0) as MaterialSwitch).performClick()
        await { row().enableCrosshair }

        // With recording flagged, the replay option sends the SAVE action to the replay service.
        ReplayHelper.recording = true
        root.v<View>(R.id.panel_option_replay).performClick()
        assertEquals("SAVE", shadowOf(context).nextStartedService.action)

        // The panel's popup goes with the panel (here rebuilt for a locale change).
        deliver(Intent(Intent.ACTION_LOCALE_CHANGED))
        // Rebuilding the panel dismisses the game-settings popup it opened.
        assertFalse(shadowOf(context).latestPopupWindow.isShowing)
    }

    @Test
    fun playground_savesEachControlAndRefreshesTheCrosshair() {
        val service = start()
        // Re-saves the row with the flag that turns the crosshair switch on, before the playground
        // opens.
        runBlocking { dao.saveSettings(AppSettings(GAME, 50, 50, 50, false, false, false, false, "default", true, "1", -1, 1f, 255, 0, 0, false, false)) }
        service.owner.panelView.rootView.v<View>(R.id.panel_option_crosshair).performClick()
        await { service.owner.playground?.isShowing == true }
        val playground: Playground = service.owner.playground!!
        val root = playground.rootView
        // Each poll takes one intent off the started-service queue, so intents before the
        // crosshair start are used up.
        val crosshairStarted = { await { shadowOf(context).nextStartedService?.component?.className == CrosshairService::class.java.name } }
        // The switch takes the row's state (CrosshairSwitchLoader: on), which shows the crosshair, before the user flips it.
        val switch = root.v<MaterialSwitch>(R.id.ms_secure_flag)
        await { switch.isChecked }
        crosshairStarted()

        switch.performClick()
        await { !row().enableCrosshair }
        switch.performClick()
        await { row().enableCrosshair }
        crosshairStarted()

        // With the crosshair marked running, changes are expected to reach it as ACTION_STYLE and
        // ACTION_OFFSET intents.
        CrosshairService.isRunning = true
        val refreshed = { action: String -> await { shadowOf(context).nextStartedService?.action == action } }
        val rvStyles = root.v<androidx.recyclerview.widget.RecyclerView>(R.id.rv_crosshairs)
        (rvStyles.adapter as app.crosshair.ui.ImageOptionAdapter).listener.invoke("3")
        await { row().crosshairStyle == "3" }
        refreshed(CrosshairService.ACTION_STYLE)
        val rvColours = root.v<androidx.recyclerview.widget.RecyclerView>(R.id.rv_settings)
        (rvColours.adapter as app.crosshair.ui.SettingsAdapter).listener.invoke(0xFF00FF00.toInt())
        await { row().crosshairColor == 0xFF00FF00.toInt() }
        drag(root.v<Slider>(R.id.slider_angle))
        await { row().crosshairSize > 1.5f }
        refreshed(CrosshairService.ACTION_STYLE)
        drag(root.v<Slider>(R.id.slider_side))
        await { row().crosshairAlpha in 150..254 }

        // Each press saves on its own IO coroutine: the next press waits for the last one's save.
        touch(root.v<View>(R.id.mb_right), MotionEvent.ACTION_DOWN, 1f)
        // One press on right moves X by 10, and one on up moves Y by -10.
        await { row().crosshairOffsetX == 10 }
        touch(root.v<View>(R.id.mb_up), MotionEvent.ACTION_DOWN, 1f)
        await { row().crosshairOffsetX == 10 && row().crosshairOffsetY == -10 }
        refreshed(CrosshairService.ACTION_OFFSET)
        root.v<View>(R.id.mb_reset).performClick()
        await { row().crosshairOffsetX == 0 && row().crosshairOffsetY == 0 }
        // After reset, the left score text shows the X offset, now 0.
        assertEquals("0", root.v<TextView>(R.id.tv_score_left).text.toString())

        val title = root.v<View>(R.id.floating_title_text)
        touch(title, MotionEvent.ACTION_DOWN, 0f)
        touch(title, MotionEvent.ACTION_MOVE, 40f)
        // Dragging the title 40 px moves the window's x 40 px from the playground's lastX.
        assertEquals(40, (root.layoutParams as WindowManager.LayoutParams).x - playground.lastX)
    }

    @Test
    fun notificationStopActions_stopCrosshairAndRecording_stopOverlayStopsService() {
        val service = start()
        CrosshairService.isRunning = true
        ReplayHelper.recording = true
        // With both flags on, the notification carries two stop actions.
        service.notificationHelper.showNotification()
        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)!!).getNotification(1)
        assertEquals(2, notification.actions.size)
        // Each action's PendingIntent intent goes straight to the registered receivers.
        notification.actions.forEach { deliver(shadowOf(it.actionIntent).savedIntent) }
        // Drains the stopped-service queue in order: crosshair first, then replay.
        val stopped = generateSequence { shadowOf(context).nextStoppedService }.map { it.component!!.className }.toList()
        assertEquals(listOf(CrosshairService::class.java.name, InstantReplayService::class.java.name), stopped)

        deliver(Intent("com.ralbevio.launcher.STOP_OVERLAY"))
        assertEquals(TurboOverlayService::class.java.name, shadowOf(context).nextStoppedService.component!!.className)
    }

    @Test
    fun gameMonitor_gameInFrontStartsOverlay_anotherGameRetargetsIt_otherAppStopsIt() {
        val packages = shadowOf(context.packageManager)
        for (game in listOf(GAME, OTHER_GAME)) packages.installPackage(PackageInfo().apply {
            packageName = game
            // Both packages are marked CATEGORY_GAME so the monitor treats each one as a game.
            applicationInfo = ApplicationInfo().apply { packageName = game; category = ApplicationInfo.CATEGORY_GAME }
        })
        shadowOf(context).grantPermissions(Manifest.permission.PACKAGE_USAGE_STATS)
        val usage = shadowOf(context.getSystemService(UsageStatsManager::class.java)!!)
        usage.addEvent(GAME, System.currentTimeMillis(), UsageEvents.Event.MOVE_TO_FOREGROUND)
        opened.service(Robolectric.buildService(GameMonitorService::class.java).create())
        // Peeking leaves the intent queued for the next line to take.
        await { shadowOf(context).peekNextStartedService()?.getStringExtra("package_name") == GAME }
        val first = shadowOf(context).nextStartedService
        assertEquals(TurboOverlayService::class.java.name, first.component!!.className)
        System.setProperty("launcher.ping.host", "127.0.0.1")
        val overlay = opened.service(Robolectric.buildService(TurboOverlayService::class.java, first).create().startCommand(0, 1))

        // Another game in front: the running overlay switches to it.
        usage.addEvent(OTHER_GAME, System.currentTimeMillis() + 300, UsageEvents.Event.MOVE_TO_FOREGROUND)
        var next: Intent? = null
        // Keeps taking started intents until OTHER_GAME's, then keeps that intent to deliver.
        await { shadowOf(context).nextStartedService?.takeIf { it.getStringExtra("package_name") == OTHER_GAME }?.also { next = it } != null }
        // Delivered to the running overlay with start id 2, which retargets the panel and stripe.
        overlay.withIntent(next).startCommand(0, 2)
        assertEquals(OTHER_GAME, overlay.get().owner.panelView.rootView.v<TextView>(R.id.panel_game_name).text.toString())
        assertEquals(OTHER_GAME, (overlay.get().owner.stripeIndicator as StripeIndicator).launchPackage)

        // Two events ahead of now, so one of the 1 s polls sees another app in front.
        val now = System.currentTimeMillis()
        // A package that is not installed as a game comes to the front, which must stop the
        // overlay.
        listOf(300L, 900L).forEach { usage.addEvent("com.example.notes", now + it, UsageEvents.Event.MOVE_TO_FOREGROUND) }
        await { shadowOf(context).nextStoppedService?.component?.className == TurboOverlayService::class.java.name }
    }

    private companion object {
        /**
         * Package names installed and watched by the tests.
         */
        const val GAME = "com.example.game"
        const val OTHER_GAME = "com.example.racer"
    }
}
