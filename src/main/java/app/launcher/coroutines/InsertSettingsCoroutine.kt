/*
 * Writes one AppSettings record through the fragment's settings DAO by wrapping it in a
 * SettingsUpsertBlock and running it through Room's coroutine executor.
 */
package app.launcher.coroutines

import androidx.room.CoroutinesRoom
import app.settings.AppSettings
import app.settings.SettingsUpsertBlock
import com.ralbevio.launcher.GameSettingsFragment
import com.ralbevio.launcher.database.AppDatabase_Impl

class InsertSettingsCoroutine(
    private val fragment: GameSettingsFragment,
    private val settings: AppSettings
) {

    suspend fun run() {
        val settingsDao = fragment.appSettingsDao
        val block = SettingsUpsertBlock(
            settingsDao,
            0,
            settings
        )
        // Passing true runs the block inside a transaction; the cast requires the DAO's primary to
        // be an AppDatabase_Impl.
        CoroutinesRoom.execute(
            (settingsDao.primary as AppDatabase_Impl), true,
            block
        )
    }
}
