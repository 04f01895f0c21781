/*
 * Reads the settings row with id 1 through Room's coroutine execute with a cancellation signal. It
 * returns that row, or a default RecordingSettings when no row is stored.
 */
package app.launcher.coroutines

import android.os.CancellationSignal
import app.settings.RecordingSettings
import app.settings.SettingsDaoCallable
import com.ralbevio.launcher.ReplayFragment

class LoadRecordingSettings(private val fragment: ReplayFragment) {
    suspend operator fun invoke(): RecordingSettings {
        val dao = fragment.recordingSettingsDao
        // The id is written into the SQL itself, so the query is acquired with zero bind
        // arguments.
        val query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM recording_settings WHERE id = 1", 0)
        val signal = CancellationSignal()
        val block = SettingsDaoCallable(dao, 3, query)
        val savedSettings = androidx.room.CoroutinesRoom.execute(dao.database, false, signal, block) as RecordingSettings?
        // Defaults when no settings row has been stored yet
        return savedSettings ?: RecordingSettings(30, 15, 30, 33, "1080p")
    }
}
