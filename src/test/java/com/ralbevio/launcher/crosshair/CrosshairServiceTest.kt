/*
 * Tests CrosshairService against the app settings row for GAME. The saved row decides whether a
 * crosshair window is added and how it looks, a later change is applied through applyStyle, a drag
 * writes new offsets back to the row, and stopping removes the window. Intents sent by the
 * service's helpers are captured from the shadow context and replayed into a ServiceController,
 * and added windows are read from the shadow window manager. The After resets the shared database
 * and the service's static fields.
 */
package com.ralbevio.launcher.crosshair

import java.time.Duration
import com.ralbevio.launcher.Await
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import app.settings.AppSettings
import com.ralbevio.launcher.R
import com.ralbevio.launcher.database.AppDatabase
import com.ralbevio.launcher.database.AppDatabaseReset
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl

@RunWith(RobolectricTestRunner::class)
class CrosshairServiceTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * A getter rather than a stored value, so each use asks getInstance again and never holds a
     * database that tearDown has closed.
     */
    private val dao get() = AppDatabase.getInstance(context).appSettingsDao()

    @After
    fun tearDown() {
        AppDatabaseReset.reset()
        // Cleared here as well, so a test that fails before destroy does not leave the service
        // marked running for the next one.
        CrosshairService.isRunning = false
        CrosshairService.currentPackage = null
    }

    private fun saveRow(crosshairOn: Boolean, style: String, color: Int, size: Float, alpha: Int, x: Int, y: Int) = runBlocking {
        // Only the crosshair fields vary between calls; every other column gets the same fixed
        // values.
        dao.saveSettings(AppSettings(GAME, 50, 50, 50, false, false, false, false, "default", crosshairOn, style, color, size, alpha, x, y, false, false))
    }

    private fun row() = runBlocking { dao.queryAppSettings(GAME) as AppSettings }

    /** Starts the service as the app does (showCrosshair's intent) under a ServiceController. */
    private fun start(): ServiceController<CrosshairService> {
        CrosshairService.showCrosshair(context, GAME)
        // Flags 0 and start id 1; the restyle below replays the next captured intent with start id
        // 2.
        return Robolectric.buildService(CrosshairService::class.java, shadowOf(context).nextStartedService).create().startCommand(0, 1)
    }

    /**
     * The windows the service added through its own window manager, as the Robolectric shadow
     * records them.
     */
    private fun views(service: CrosshairService): List<View> = Shadow.extract<ShadowWindowManagerImpl>(service.windowManager).views

    private fun await(done: () -> Boolean) {
        Await.until(Duration.ZERO, 10) { done() }
    }

    private fun assertCrosshair(view: ImageView, drawable: Int, color: Int, alpha: Int, size: Float, x: Int, y: Int) {
        assertEquals(drawable, shadowOf(view.drawable).createdFromResId)
        assertEquals(PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP), view.colorFilter)
        // The saved alpha runs from 0 to 255 while the view's alpha runs from 0 to 1, so 102 gives
        // 0.4. The size becomes the view's scale on both axes and the offsets become the window's
        // x and y.
        assertEquals(alpha / 255f, view.alpha, 0.001f)
        assertEquals(size, view.scaleX, 0.001f)
        assertEquals(size, view.scaleY, 0.001f)
        val params = view.layoutParams as WindowManager.LayoutParams
        assertEquals(listOf(x, y), listOf(params.x, params.y))
    }

    private fun touch(view: View, action: Int, x: Float, y: Float) {
        // Built with down time and event time 0 and no meta state; recycle hands the event back to
        // the pool after dispatch.
        val event = MotionEvent.obtain(0, 0, action, x, y, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
    }

    @Test
    fun startShowsTheRowsCrosshairThenRestylesDragsAndStops() {
        saveRow(true, "3", Color.RED, 1.5f, 102, 20, -30)
        val controller = start()
        val service = controller.get()
        assertEquals(1, shadowOf(service).lastForegroundNotificationId)
        assertTrue(CrosshairService.isRunning)
        await { views(service).isNotEmpty() }
        val view = views(service).single() as ImageView
        // The test expects style "3" to draw the square crosshair and, below, "5" to draw the
        // ring.
        assertCrosshair(view, R.drawable.ic_crosshair_square, Color.RED, 102, 1.5f, 20, -30)

        // A change in the row restyles the crosshair.
        saveRow(true, "5", Color.GREEN, 2.0f, 255, 5, 6)
        CrosshairService.applyStyle(context, GAME)
        controller.withIntent(shadowOf(context).nextStartedService).startCommand(0, 2)
        // Waits until the drawable has changed, since the restyle is not in place at once, and
        // only then checks every property.
        await { shadowOf(view.drawable).createdFromResId == R.drawable.ic_crosshair_ring }
        assertCrosshair(view, R.drawable.ic_crosshair_ring, Color.GREEN, 255, 2.0f, 5, 6)

        // A drag moves it and saves the new offsets in the game's row.
        touch(view, MotionEvent.ACTION_DOWN, 100f, 100f)
        touch(view, MotionEvent.ACTION_MOVE, 140f, 90f)
        touch(view, MotionEvent.ACTION_UP, 140f, 90f)
        // The drag moves 40 right and 10 up; added to the saved offsets 5 and 6, that gives 45 and
        // -4, written back to the row.
        await { row().crosshairOffsetX == 45 }
        assertEquals(listOf(45, -4), listOf(row().crosshairOffsetX, row().crosshairOffsetY))

        // Stop removes it and clears the running flag; the game's crosshair switch stays on.
        CrosshairService.hideCrosshair(context)
        // hideCrosshair asks for the service to stop, seen as the next stopped service;
        // controller.destroy then runs the teardown that the stop would bring.
        assertEquals(CrosshairService::class.java.name, shadowOf(context).nextStoppedService.component!!.className)
        controller.destroy()
        assertTrue(views(service).isEmpty())
        assertFalse(CrosshairService.isRunning)
        assertTrue(row().enableCrosshair)
    }

    @Test
    fun gameWithTheCrosshairOffAddsNothing() {
        saveRow(false, "2", Color.WHITE, 1.0f, 255, 0, 0)
        val controller = start()
        val service = controller.get()
        // The row is read off the main thread: give that read a second.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Only after that idle loop does an empty window list show that nothing was added with the
        // crosshair off.
        assertTrue(views(service).isEmpty())
        controller.destroy()
    }

    private companion object {
        const val GAME = "com.game.shooter"
    }
}
