/*
 * Robolectric tests for the per-game settings screen: setUp writes a saved AppSettings row for
 * com.example.game, the screen is opened on MainActivity for that package, and the tests check
 * that it shows the row, writes each change back, and that applying a row starts, stops or opens
 * the expected services and activities. The row is read from the DAO with runBlocking, and each
 * wait moves the main looper's clock 20 ms per try with 5 ms real pauses. tearDown closes the
 * opened activities and then resets the database.
 */
package com.ralbevio.launcher

import android.Manifest
import android.app.AppOpsManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Color
import android.widget.GridView
import androidx.appcompat.app.AlertDialog
import android.media.AudioManager
import android.os.Bundle
import android.provider.Settings
import app.settings.AppSettings
import app.settings.SettingsManager
import com.ralbevio.launcher.crosshair.CrosshairService
import com.ralbevio.launcher.database.AppDatabase
import com.ralbevio.launcher.database.AppDatabaseReset
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class GameSettingsFragmentTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val pkg = "com.example.game"
    private val opened = Opened()
    /**
     * The screen test reads these back as brightness 60, media volume 7, phone volume 4, crosshair
     * size 1.5, transparency 200 and colour -65536, with the last two flags for instant replay off
     * and turbo overlay on; 10 and -5 are the starting crosshair offsets that the move buttons
     * shift.
     */
    private val saved = AppSettings(pkg, 60, 7, 4, true, true, true, false, "default", true, "3", -65536, 1.5f, 200, 10, -5, false, true)

    @Before
    fun setUp() {
        ShadowSettings.setCanDrawOverlays(true)
        // Overlay drawing, audio recording and notifications are allowed for every test here; only
        // the brightness test takes a permission away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS)
        // The row is saved before any screen opens, so the screen's first load finds it.
        runBlocking { dao().saveSettings(saved) }
    }

    @After
    fun tearDown() {
        opened.close()
        AppDatabaseReset.reset()
    }

    private fun dao() = AppDatabase.getInstance(context).appSettingsDao()

    /**
     * The !! makes a missing row fail the test at once with a NullPointerException.
     */
    private fun row(): AppSettings = runBlocking { dao().queryAppSettings(pkg)!! }

    private fun waitUntil(condition: () -> Boolean) {
        // Each try moves the looper clock 20 ms, so work posted with a delay on the main looper
        // comes due, and pauses 5 ms of real time for background threads.
        Await.until(Duration.ofMillis(20), 5) { condition() }
    }

    private fun openSettings(): GameSettingsFragment {
        context.getSharedPreferences("app_settings", 0).edit().putBoolean("onboarding_shown", true).apply()
        val activity = opened.activity(Robolectric.buildActivity(MainActivity::class.java).setup()).get()
        val fragment = GameSettingsFragment()
        fragment.arguments = Bundle().apply { putString("applicationPackageName", pkg) }
        // The package reaches the fragment through its arguments under applicationPackageName; the
        // wait on isBindingDone holds back every read of the controls until the screen has filled
        // them.
        activity.showFragment(fragment, true)
        waitUntil { fragment.isBindingDone }
        return fragment
    }

    @Test
    fun screenOpensWithTheGamesSavedValues() {
        val f = openSettings()
        // Slider values are floats, so the saved ints 60, 7 and 4 appear as 60f, 7f and 4f.
        assertEquals(60f, f.brightnessSlider.value)
        assertEquals(7f, f.mediaVolumeSlider.value)
        assertEquals(4f, f.phoneVolumeSlider.value)
        assertEquals(1.5f, f.crosshairSizeSlider.value)
        assertEquals(200f, f.crosshairTransparencySlider.value)
        assertEquals(-65536, f.crosshairColor)
        assertTrue(f.enableBrightnessSwitch.isChecked && f.enableMediaVolumeSwitch.isChecked && f.enableCrosshairSwitch.isChecked)
        assertTrue(f.enableGameTurboOverlaySwitch.isChecked && !f.enableInstantReplaySwitch.isChecked)
    }

    @Test
    fun eachChangeIsSavedAndReadBack() {
        val f = openSettings()
        // Each change is followed by a wait on the stored row, so the next change starts only
        // after the previous one was written.
        f.brightnessSlider.value = 85f
        waitUntil { row().brightness == 85 }
        f.mediaVolumeSlider.value = 3f
        waitUntil { row().mediaVolume == 3 }
        f.phoneVolumeSlider.value = 2f
        waitUntil { row().phoneVolume == 2 }
        f.crosshairSizeSlider.value = 2f
        waitUntil { row().crosshairSize == 2f }
        f.crosshairTransparencySlider.value = 100f
        waitUntil { row().crosshairAlpha == 100 }
        f.enableMediaVolumeSwitch.isChecked = false
        waitUntil { !row().enableMediaVolume }
        f.alternativeBrightnessSwitch.isChecked = true
        waitUntil { row().alternativeBrightness }
        f.enableGameTurboOverlaySwitch.isChecked = false
        waitUntil { !row().enableGameTurboOverlay }
        // The colour saved with the other values is the screen's colour.
        assertEquals(-65536, row().crosshairColor)
        // From the saved offsets 10 and -5, one step right gives 15 and one step up gives -10, so
        // each button moves by 5; the centre button then sets both to 0.
        f.moveRightButton.performClick()
        waitUntil { row().crosshairOffsetX == 15 }
        f.moveUpButton.performClick()
        waitUntil { row().crosshairOffsetY == -10 }
        f.centerButton.performClick()
        waitUntil { row().crosshairOffsetX == 0 && row().crosshairOffsetY == 0 }

        // A second screen opened on the same package must show the written values, so they are
        // read from storage and not carried over from the first screen.
        val again = openSettings()
        assertEquals(85f, again.brightnessSlider.value)
        assertEquals(3f, again.mediaVolumeSlider.value)
        assertEquals(2f, again.crosshairSizeSlider.value)
        assertTrue(again.alternativeBrightnessSwitch.isChecked && !again.enableMediaVolumeSwitch.isChecked)
    }

    @Test
    fun styleAndColourPicksAreSaved() {
        val f = openSettings()
        f.crosshairColorButton.performClick()
        val colours = ShadowDialog.getLatestDialog() as AlertDialog
        // Clicks list position 2, the third colour, which is expected to store Color.GREEN.
        colours.listView.performItemClick(null, 2, 2)
        waitUntil { row().crosshairColor == Color.GREEN }

        f.crosshairStyleButton.performClick()
        val styles = ShadowDialog.getLatestDialog() as AlertDialog
        // The style dialog's grid is found by searching the window's view tree, since the dialog
        // gives no direct handle to it.
        val grid = findGrid(styles.window!!.decorView)
        // getView builds a fresh item view for position 3 and clicks it; that position is expected
        // to store style "4", the screen's in-memory appSettings must agree with the row, and the
        // dialog must close on the pick.
        grid.adapter.getView(3, null, grid).performClick()
        waitUntil { row().crosshairStyle == "4" && f.appSettings?.crosshairStyle == "4" }
        assertTrue(!styles.isShowing)
    }

    /**
     * Depth-first search for the first GridView in child order; runCatching turns a child subtree
     * without a grid into null, and first() throws NoSuchElementException when no child has one,
     * which the parent's runCatching in turn absorbs.
     */
    private fun findGrid(view: android.view.View): GridView = when (view) {
        is GridView -> view
        is android.view.ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { runCatching { findGrid(view.getChildAt(it)) }.getOrNull() }.first()
        else -> throw NoSuchElementException()
    }

    @Test
    fun launchAppliesTheSavedSettingsAndStartsTheGame() {
        // Registers a launcher activity for the game, so a launch intent for com.example.game
        // resolves to com.example.game.Main.
        val game = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = pkg; name = "$pkg.Main" } }
        shadowOf(context.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg), game
        )
        val f = openSettings()
        val activity = f.requireActivity() as MainActivity
        // Clicking exit_button is expected to apply the settings and start the game, as the waits
        // and asserts that follow check.
        f.requireView().requireViewById<android.view.View>(R.id.exit_button).performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        waitUntil { app.peekNextStartedActivity()?.component == ComponentName(pkg, "$pkg.Main") }
        // the loading screen closes with its launch; Back does not bring it (or a second launch) back
        waitUntil { activity.supportFragmentManager.fragments.none { it is LoadingFragment } }
        assertEquals(android.view.View.GONE, activity.overlayContainer.visibility)
        // Takes the launch off the queue, so the null peek at the end proves that Back started no
        // second launch.
        app.nextStartedActivity
        activity.onBackPressedDispatcher.onBackPressed()
        // Six seconds of looper time let any delayed work after Back run before the checks.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertTrue(activity.supportFragmentManager.fragments.none { it is LoadingFragment })
        assertEquals(null, app.peekNextStartedActivity())

        // The saved brightness 60 is expected in system settings as 153, which is 60 × 255 / 100;
        // the volumes match the saved 7 and 4.
        assertEquals(153, Settings.System.getInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS))
        val audio = context.getSystemService(AudioManager::class.java)!!
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_RING))
        // generateSequence pulls started services until the shadow returns null, emptying its
        // queue.
        val started = generateSequence { app.nextStartedService }.map { it.component!!.className }.toList()
        assertTrue(started.toString(), CrosshairService::class.java.name in started)
        assertTrue(started.toString(), "com.ralbevio.launcher.service.TurboOverlayService" in started)
    }

    /**
     * Saves the row and applies it directly through SettingsManager, then drains started services,
     * stopped services and started activities in that order, so the returned list is grouped by
     * kind, not by the order of the calls; an activity with no component is listed by its action.
     */
    private fun apply(settings: AppSettings): List<String> {
        runBlocking {
            dao().saveSettings(settings)
            SettingsManager(context).applySettings(pkg)
        }
        val app = shadowOf(RuntimeEnvironment.getApplication())
        return generateSequence { app.nextStartedService }.map { "start " + it.component!!.shortClassName } .toList() +
            generateSequence { app.nextStoppedService }.map { "stop " + it.component!!.shortClassName }.toList() +
            generateSequence { app.nextStartedActivity }.map { "open " + (it.component?.shortClassName ?: it.action) }.toList()
    }

    @Test
    fun brightnessWithoutWritePermissionOpensTheSystemScreenAndKeepsTheBrightness() {
        val appOps = context.getSystemService(AppOpsManager::class.java)!!
        shadowOf(appOps).setMode(23, android.os.Process.myUid(), context.packageName, AppOpsManager.MODE_ERRORED)
        // Read with a default of -1, so an unset brightness still compares equal before and after.
        val before = Settings.System.getInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS, -1)
        val events = apply(AppSettings.copy(saved, false, "", 0, 0f, 0, 0, 0, 16383))
        // Instead of writing the brightness, applying is expected to open the system's
        // MANAGE_WRITE_SETTINGS screen and leave the value as it was.
        assertTrue(events.toString(), "open android.settings.action.MANAGE_WRITE_SETTINGS" in events)
        assertEquals(before, Settings.System.getInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS, -1))
    }

    @Test
    fun eachSwitchStartsOrStopsItsPart() {
        val off = AppSettings(pkg, 60, 7, 4, false, false, false, false, "default", false, "1", -1, 1f, 255, 0, 0, false, false)
        val audio = context.getSystemService(AudioManager::class.java)!!
        val volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC)
        // With every flag of off false, applying stops both services and starts nothing; the music
        // volume stays as it was even though the row holds 7.
        assertEquals(listOf("stop .crosshair.CrosshairService", "stop .service.TurboOverlayService"), apply(off))
        assertEquals(volume, audio.getStreamVolume(AudioManager.STREAM_MUSIC))

        val crosshair = AppSettings.copy(off, true, "1", 0, 0f, 0, 0, 0, 0x3FDFF)
        // This copy is expected to start both the crosshair and the overlay service.
        assertEquals(listOf("start .crosshair.CrosshairService", "start .service.TurboOverlayService"), apply(crosshair))

        val replay = AppSettings(pkg, 60, 7, 4, false, false, false, false, "default", false, "1", -1, 1f, 255, 0, 0, true, false)
        // Only the second-to-last flag is set: the overlay service starts, the crosshair stops and
        // MediaProjectionActivity opens, listed in apply's grouping of starts, stops, then
        // activities.
        assertEquals(listOf("start .service.TurboOverlayService", "stop .crosshair.CrosshairService", "open .ui.MediaProjectionActivity"), apply(replay))

        val turbo = AppSettings(pkg, 60, 7, 4, false, false, false, false, "default", false, "1", -1, 1f, 255, 0, 0, false, true)
        // Only the last flag is set: the overlay service starts and the crosshair stops, with no
        // activity opened.
        assertEquals(listOf("start .service.TurboOverlayService", "stop .crosshair.CrosshairService"), apply(turbo))
    }
}
