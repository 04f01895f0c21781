/*
 * Runs a SettingsUpsertBlock for the given settings in a Room transaction through the fragment's
 * DAO, suspending until the write has finished.
 */
package app.launcher.coroutines

import androidx.room.CoroutinesRoom
import app.settings.AppSettings
import app.settings.SettingsUpsertBlock
import com.ralbevio.launcher.GameSettingsFragment
import com.ralbevio.launcher.database.AppDatabase_Impl

suspend fun appSettingsUpdateTask(fragment: GameSettingsFragment, settings: AppSettings) {
    val dao = fragment.appSettingsDao
    CoroutinesRoom.execute(dao.primary as AppDatabase_Impl, true, SettingsUpsertBlock(dao, 0, settings))
}
