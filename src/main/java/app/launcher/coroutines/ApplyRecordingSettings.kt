/*
 * Loads the saved recording settings on the IO dispatcher and copies them into the replay screen's
 * two sliders, bitrate warning and resolution and frame-rate chips. If anything other than
 * cancellation fails, it resets those controls to fixed values and saves them.
 */
package app.launcher.coroutines

import android.view.View
import com.google.android.material.chip.Chip
import com.ralbevio.launcher.R
import com.ralbevio.launcher.ReplayFragment
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ApplyRecordingSettings(private val fragment: ReplayFragment) {
    suspend operator fun invoke() {
        try {
            val savedSettings = withContext(Dispatchers.IO) { LoadRecordingSettings(fragment)() }
            // Each stored number is clamped into its slider's range before it is assigned, so a
            // stored 200 against a range ending at 120 becomes 120.
            fragment.clipLengthSlider.value = savedSettings.clipLength.toFloat().coerceIn(fragment.clipLengthSlider.valueFrom, fragment.clipLengthSlider.valueTo)
            fragment.qualitySlider.value = savedSettings.quality.toFloat().coerceIn(fragment.qualitySlider.valueFrom, fragment.qualitySlider.valueTo)
            // The warning appears only above 20: quality 21 shows it, 20 hides it.
            fragment.bitrateWarning.visibility = if (savedSettings.quality > 20) View.VISIBLE else View.GONE
            // Any unrecognised resolution string, including an empty one, checks the 1080p chip,
            // the same fallback the save path writes.
            val qualityChipId = when (savedSettings.resolution) {
                "360p" -> R.id.chip_quality_360p
                "480p" -> R.id.chip_quality_480p
                "720p" -> R.id.chip_quality_720p
                else -> R.id.chip_quality_1080p
            }
            // If no chip has this id, findViewById returns null and the safe call checks nothing.
            fragment.requireView().findViewById<Chip>(qualityChipId)?.isChecked = true
            // Any frame rate other than 60, such as 24, checks the 30 fps chip.
            val fpsChipId = when (savedSettings.fps) {
                60 -> R.id.chip_fps_60
                else -> R.id.chip_fps_30
            }
            fragment.requireView().findViewById<Chip>(fpsChipId)?.isChecked = true
        } catch (e: CancellationException) {
            // The view's scope ended: the controls are left as they are and nothing is saved.
            throw e
        } catch (e: Exception) {
            // On any other failure, the controls are reset to the same values as the missing-row
            // defaults, and those are saved. Errors during this reset are swallowed.
            try {
                fragment.clipLengthSlider.value = 30f
                fragment.qualitySlider.value = 15f
                fragment.requireView().findViewById<Chip>(R.id.chip_quality_1080p)?.isChecked = true
                fragment.requireView().findViewById<Chip>(R.id.chip_fps_30)?.isChecked = true
                fragment.bitrateWarning.visibility = View.GONE
                fragment.saveSettings()
            } catch (fallbackEx: Exception) {
            }
        }
    }
}
