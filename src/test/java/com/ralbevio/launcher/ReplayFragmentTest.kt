/*
 * Tests ReplayFragment, the page that lists recorded clips by game, inside a real MainActivity.
 * Games are installed into the shadow package manager with a launcher activity. Clips are files
 * under the public Movies folder's SKUZA Replays directory, one folder per game label, with their
 * modification time set by hand. Each test opens the page through openPage and polls the adapter
 * or views with waitUntil; tearDown closes what Opened tracked and then resets the shared
 * database. The settings panel test reads and writes the recording_settings row with id 1 directly
 * through Room.
 */
package com.ralbevio.launcher

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.CancellationSignal
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.room.RoomSQLiteQuery
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.launcher.coroutines.GameReplayItem
import app.settings.RecordingSettings
import app.settings.SettingsDaoCallable
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.ralbevio.launcher.database.AppDatabase
import com.ralbevio.launcher.database.AppDatabaseReset
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ReplayFragmentTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val replays = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "SKUZA Replays")
    private val opened = Opened()

    /**
     * Fails with a NullPointerException when the id is missing, so a wrong id shows up at the
     * lookup rather than later.
     */
    private fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!

    @After
    fun tearDown() {
        // Activities and dialogs are closed before the database is reset, so none of them is still
        // running when the shared instance is closed and forgotten.
        opened.close()
        AppDatabaseReset.reset()
    }

    private fun waitUntil(condition: () -> Boolean) {
        Await.until(Duration.ofMillis(20), 5) { condition() }
    }

    private fun installGame(pkg: String, label: String) {
        val pm = shadowOf(context.packageManager)
        // Gives the installed game a label and an activity answering MAIN with the LAUNCHER
        // category, the shape of app the page is expected to list as a game.
        pm.installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label }
        })
        val main = ComponentName(pkg, "$pkg.Main")
        pm.addActivityIfNotPresent(main)
        pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    private fun clip(game: String, name: String, time: Long) =
        File(replays, "$game/$name").apply { parentFile!!.mkdirs(); writeText("mp4"); setLastModified(time) }

    private fun openPage(): ReplayFragment {
        val activity = opened.activity(Robolectric.buildActivity(MainActivity::class.java).setup()).get()
        val fragment = ReplayFragment()
        activity.showFragment(fragment, false)
        // The fragment is not attached at once, so the test polls until it is added and has a
        // view.
        waitUntil { fragment.isAdded && fragment.view != null }
        return fragment
    }

    /**
     * Casts every item in the adapter's list to GameReplayItem; a package with no section fails
     * with NoSuchElementException from first.
     */
    private fun ReplayFragment.section(pkg: String) = adapter.currentList.map { it as GameReplayItem }.first { it.appInfo.packageName == pkg }

    /**
     * Searches only the rows the RecyclerView has laid out, matched by their section title text.
     */
    private fun ReplayFragment.sectionView(title: String): View {
        val list = requireView().find<RecyclerView>(R.id.replayList)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.find<TextView>(R.id.section_title).text == title }
    }

    @Test
    fun pageShowsOneSectionPerGameNewestFirstAndRefreshFindsANewClip() {
        installGame("com.example.alpha", "Alpha")
        installGame("com.example.beta", "Beta")
        val a1 = clip("Alpha", "a1.mp4", 1_000_000L)
        val a2 = clip("Alpha", "a2.mp4", 3_000_000L)
        val b1 = clip("Beta", "b1.mp4", 2_000_000L)
        val f = openPage()
        // At least two sections and no refresh spinner mean the first scan of both games has
        // finished.
        waitUntil { f.adapter.currentList.size >= 2 && !f.swipeRefreshLayout.isRefreshing }
        // Within a section clips run newest first: a2 at 3,000,000 comes before a1 at 1,000,000.
        assertEquals(listOf(a2, a1), f.section("com.example.alpha").recordings)
        assertEquals(listOf(b1), f.section("com.example.beta").recordings)
        val alphaClips = f.sectionView("Alpha").find<RecyclerView>(R.id.app_highlight_list)
        waitUntil { alphaClips.childCount == 2 }
        assertEquals("a2.mp4", alphaClips.getChildAt(0).find<TextView>(R.id.clip_title).text)

        val b2 = clip("Beta", "b2.mp4", 4_000_000L)
        // The listener is a private field of SwipeRefreshLayout, so it is read by reflection and
        // called directly, as a swipe would call it.
        val refresh = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (refresh.get(f.swipeRefreshLayout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitUntil { f.section("com.example.beta").replayCount == 2 }
        // b2 at 4,000,000 goes ahead of b1 and also beats Alpha's newest clip at 3,000,000, which
        // moves Beta's section to the top.
        assertEquals(listOf(b2, b1), f.section("com.example.beta").recordings)
        // The game with the newest clip comes first.
        assertEquals("com.example.beta", (f.adapter.currentList[0] as GameReplayItem).appInfo.packageName)

        // Leaving the page while a refresh shows ends following the list as a cancellation, not an error.
        f.swipeRefreshLayout.isRefreshing = true
        // Removes the page; the test waits for the fragment's view to be destroyed before checking
        // the flag.
        MainActivity.closeOverlay(f.requireActivity() as MainActivity)
        waitUntil { f.view == null }
        assertTrue(f.swipeRefreshLayout.isRefreshing)
    }

    @Test
    fun sectionButtonOpensThatGamesSettings() {
        installGame("com.example.alpha", "Alpha")
        clip("Alpha", "a1.mp4", 1_000_000L)
        val f = openPage()
        waitUntil { f.adapter.currentList.isNotEmpty() && !f.swipeRefreshLayout.isRefreshing }
        // The section's action button replaces the page with GameSettingsFragment for that game,
        // whose package arrives as the applicationPackageName argument.
        f.sectionView("Alpha").find<View>(R.id.section_action_button).performClick()
        val activity = f.requireActivity()
        waitUntil { activity.supportFragmentManager.findFragmentById(R.id.overlayContainer) is GameSettingsFragment }
        val shown = activity.supportFragmentManager.findFragmentById(R.id.overlayContainer)!!
        assertEquals("com.example.alpha", shown.requireArguments().getString("applicationPackageName"))
    }

    private fun savedRow(): RecordingSettings? = runBlocking {
        val dao = AppDatabase.getInstance(context).recordingSettingsDao()
        // Reads outside a transaction with its own CancellationSignal. It returns null while no
        // row with id 1 exists, hence the safe calls in the waits below.
        androidx.room.CoroutinesRoom.execute(dao.database, false, CancellationSignal(), SettingsDaoCallable(dao, 3, RoomSQLiteQuery.acquire("SELECT * FROM recording_settings WHERE id = 1", 0))) as RecordingSettings?
    }

    @Test
    fun panelShowsTheSavedSettingsAndSavesAChange() {
        runBlocking {
            val dao = AppDatabase.getInstance(context).recordingSettingsDao()
            // The row is written inside a transaction before the page opens, so the panel has
            // these values to show on its first load.
            androidx.room.CoroutinesRoom.execute(dao.database, true, SettingsDaoCallable(dao, 2, RecordingSettings(45, 25, 60, 33, "480p")))
        }
        val f = openPage()
        val view = f.requireView()
        // The sliders and chips fill only once the saved row has been read, so the test waits on
        // the clip length slider before checking the rest.
        waitUntil { f.clipLengthSlider.value == 45f }
        assertEquals(25f, f.qualitySlider.value)
        // At quality 25 the bitrate warning shows; 20 hides it and the slider's top value shows it
        // again, so the warning tracks the slider as it moves.
        assertEquals(View.VISIBLE, f.bitrateWarning.visibility)
        assertTrue(view.find<Chip>(R.id.chip_quality_480p).isChecked && view.find<Chip>(R.id.chip_fps_60).isChecked)
        // the warning follows the quality slider
        f.qualitySlider.value = 20f
        assertEquals(View.GONE, f.bitrateWarning.visibility)
        f.qualitySlider.value = f.qualitySlider.valueTo
        assertEquals(View.VISIBLE, f.bitrateWarning.visibility)

        // Checking 720p writes the row, and the 45 clip length and 60 fps loaded from it are kept.
        view.find<Chip>(R.id.chip_quality_720p).performClick()
        waitUntil { savedRow()?.resolution == "720p" }
        assertEquals(45, savedRow()!!.clipLength)
        assertEquals(60, savedRow()!!.fps)

        // No resolution chip checked saves the same 1080p fallback that showing the settings uses.
        view.find<ChipGroup>(R.id.chip_group_quality).clearCheck()
        waitUntil { savedRow()?.resolution == "1080p" }
    }
}
