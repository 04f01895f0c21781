package com.ralbevio.launcher

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.coroutine.scope.CoroutineLauncher
import app.launcher.coroutines.ApplyRecordingSettings
import app.launcher.coroutines.GameReplayAdapter
import app.launcher.coroutines.RefreshReplayCoroutine
import app.launcher.coroutines.SaveRecordingSettings
import app.launcher.coroutines.replayStartTask
import app.settings.RecordingSettingsDao
import com.google.android.material.chip.ChipGroup
import com.google.android.material.slider.Slider
import com.ralbevio.launcher.database.AppDatabase
import kotlinx.coroutines.launch

/**
 * Page 2 of MainActivity, the replay screen: the recording settings panel (loaded from and saved to
 * recording_settings) and the saved clips grouped by game, which follow MainActivity's games flow;
 * pull-to-refresh loads the games again.
 */
class ReplayFragment : Fragment() {
    @JvmField
    val logTag = "ReplayFragment"
    lateinit var adapter: GameReplayAdapter
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var clipLengthSlider: Slider
    lateinit var qualitySlider: Slider
    lateinit var bitrateWarning: TextView
    lateinit var recordingSettingsDao: RecordingSettingsDao

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_replay, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        swipeRefreshLayout = view.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)!!
        clipLengthSlider = view.findViewById<Slider>(R.id.clipLengthSlider)!!
        qualitySlider = view.findViewById<Slider>(R.id.qualitySlider)!!
        bitrateWarning = view.findViewById<TextView>(R.id.bitrateWarning)!!
        recordingSettingsDao = AppDatabase.getInstance(requireContext()).recordingSettingsDao()
        adapter = GameReplayAdapter(requireContext(), null)
        val replayList = view.findViewById<RecyclerView>(R.id.replayList)!!
        replayList.layoutManager = LinearLayoutManager(requireContext())
        replayList.adapter = adapter
        swipeRefreshLayout.setOnRefreshListener { CoroutineLauncher.launch(viewLifecycleOwner.lifecycleScope, null, RefreshReplayCoroutine(this, null), 3) }
        val scope = viewLifecycleOwner.lifecycleScope
        scope.launch { replayStartTask(this@ReplayFragment) }
        scope.launch {
            ApplyRecordingSettings(this@ReplayFragment)()
            // Changes are saved only once the saved values are shown, so showing them saves nothing.
            val onSlide = Slider.OnChangeListener { _, _, fromUser -> if (fromUser) saveSettings() }
            clipLengthSlider.addOnChangeListener(onSlide)
            qualitySlider.addOnChangeListener(onSlide)
            // The warning follows the quality as the load sets it (shown above 20).
            qualitySlider.addOnChangeListener { _, value, _ -> bitrateWarning.visibility = if (value > 20) View.VISIBLE else View.GONE }
            for (id in intArrayOf(R.id.chip_group_quality, R.id.chip_group_fps)) {
                view.findViewById<ChipGroup>(id)!!.setOnCheckedStateChangeListener { _, _ -> saveSettings() }
            }
        }
    }

    /** The list is being loaded: the pull-to-refresh spinner shows until it is listed. */
    fun prepareReplay() {
        swipeRefreshLayout.isRefreshing = true
    }

    fun saveSettings() {
        viewLifecycleOwner.lifecycleScope.launch { SaveRecordingSettings(this@ReplayFragment)() }
    }

    companion object {
        /** The clips are listed: the pull-to-refresh spinner stops. */
        @JvmStatic
        fun onReplaysLoaded(fragment: ReplayFragment) {
            fragment.swipeRefreshLayout.isRefreshing = false
        }

        /** Following the games flow failed or stopped: the spinner stops. */
        @JvmStatic
        fun handleReplayError(fragment: ReplayFragment) {
            fragment.swipeRefreshLayout.isRefreshing = false
        }
    }
}
