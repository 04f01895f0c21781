/*
 * Turns the replay screen's current slider values and checked chips into a RecordingSettings and
 * writes it through Room's coroutine execute with the transaction flag set.
 */
package app.launcher.coroutines

import app.settings.RecordingSettings
import app.settings.SettingsDaoCallable
import com.google.android.material.chip.ChipGroup
import com.ralbevio.launcher.R
import com.ralbevio.launcher.ReplayFragment

class SaveRecordingSettings(private val fragment: ReplayFragment) {
    suspend operator fun invoke() {
        // Slider values are truncated by toInt, so 14.7 is stored as 14.
        val clipLength = fragment.clipLengthSlider.value.toInt()
        val quality = fragment.qualitySlider.value.toInt()
        val qualityChipGroup = fragment.requireView().findViewById<ChipGroup>(R.id.chip_group_quality)
        // A missing group or no checked chip saves 1080p, the fallback used when applying settings.
        val resolution = when (qualityChipGroup?.checkedChipId) {
            R.id.chip_quality_360p -> "360p"
            R.id.chip_quality_480p -> "480p"
            R.id.chip_quality_720p -> "720p"
            R.id.chip_quality_1080p -> "1080p"
            else -> "1080p"
        }
        val fpsChipGroup = fragment.requireView().findViewById<ChipGroup>(R.id.chip_group_fps)
        // Any state other than the 60 fps chip being checked, including a missing group or no
        // checked chip, saves 30.
        val fps = if (fpsChipGroup?.checkedChipId == R.id.chip_fps_60) 60 else 30
        val dao = fragment.recordingSettingsDao
        val settings = RecordingSettings(clipLength, quality, fps, 33, resolution)
        androidx.room.CoroutinesRoom.execute(dao.database, true, SettingsDaoCallable(dao, 2, settings))
    }
}
