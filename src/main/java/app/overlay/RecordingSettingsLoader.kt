/*
 * Loads the settings row with id 1 through Room, falling back to default RecordingSettings when
 * there is none. It stores the settings on the host service and maps the resolution label to the
 * service's video width and height.
 */
package app.overlay

import android.os.CancellationSignal
import android.util.Log
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.settings.RecordingSettings
import app.settings.SettingsDaoCallable
import com.ralbevio.launcher.service.InstantReplayService

class RecordingSettingsLoader(
    private val hostService: InstantReplayService,
) {
    suspend fun load(): Int {
        val dao = hostService.recordingSettingsDao
        // The query has no bind arguments, hence the count of 0.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM recording_settings WHERE id = 1", 0)
        // A missing row comes back as null, and the default settings are stored instead.
        val loadedSettings =
            CoroutinesRoom.execute(
                dao.database,
                false,
                CancellationSignal(),
                SettingsDaoCallable(dao, 3, query),
            ) as RecordingSettings?
        hostService.recordingSettings = loadedSettings ?: RecordingSettings()

        val quality = hostService.recordingSettings.resolution
        // Known labels map to 16:9 sizes, and any other label falls back to the same 1920x1080 as
        // "1080p".
        when (quality) {
            "360p" -> {
                hostService.videoWidth = 640
                hostService.videoHeight = 360
            }
            "480p" -> {
                hostService.videoWidth = 854
                hostService.videoHeight = 480
            }
            "720p" -> {
                hostService.videoWidth = 1280
                hostService.videoHeight = 720
            }
            "1080p" -> {
                hostService.videoWidth = 1920
                hostService.videoHeight = 1080
            }
            else -> {
                hostService.videoWidth = 1920
                hostService.videoHeight = 1080
            }
        }
        // The returned Int is whatever Log.d returns, and RecordingStarter discards it.
        return Log.d(
            "InstantReplayService",
            "Set video dimensions to ${hostService.videoWidth}x${hostService.videoHeight}",
        )
    }
}
