/*
 * Builds new RecordingSettings from intent extras and the host's current state, writes them
 * through the DAO, and replaces the host's settings only after the write returns. Clip length and
 * quality come from the "chunk_duration" and "video_quality" extras, which default to the current
 * values. The resolution label is derived from the current videoHeight, and id, enabled flag and
 * fps carry over.
 */
package app.overlay

import android.content.Intent
import androidx.room.CoroutinesRoom
import app.settings.RecordingSettings
import app.settings.SettingsDaoCallable
import com.ralbevio.launcher.service.InstantReplayService
import kotlinx.coroutines.CancellationException

class RecordingSettingsSaver(
    private val hostService: InstantReplayService,
    private val intent: Intent,
) {
    suspend fun save() {
        try {
            val defaultSettings = hostService.recordingSettings
            val chunkDuration =
                intent.getIntExtra("chunk_duration", defaultSettings.clipLength)
            val videoQuality =
                intent.getIntExtra("video_quality", hostService.recordingSettings.quality)
            val height = hostService.videoHeight
            // Height rounds up to a label, so 540 gives "720p" and anything above 720 gives
            // "1080p"; each label maps back to a size in RecordingSettingsLoader.
            val quality =
                when {
                    height <= 360 -> "360p"
                    height <= 480 -> "480p"
                    height <= 720 -> "720p"
                    else -> "1080p"
                }
            val settings =
                RecordingSettings(
                    quality,
                    defaultSettings.id,
                    chunkDuration,
                    videoQuality,
                    defaultSettings.isEnabled,
                    defaultSettings.fps,
                )
            val dao = hostService.recordingSettingsDao
            CoroutinesRoom.execute(dao.database, true, SettingsDaoCallable(dao, 2, settings))
            // Assigned only after the write, so a failed write leaves the previous settings on the
            // host.
            hostService.recordingSettings = settings
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine still stops instead of being swallowed by
            // the general catch below.
            throw e
        } catch (e: Exception) {
            // the previous settings are kept when saving fails
        }
    }
}
