package app.launcher.coroutines

import app.database.DatabaseCalls
import app.settings.AppSettings
import app.settings.SettingsUpsertBlock
import com.ralbevio.launcher.GameSettingsFragment
import com.ralbevio.launcher.database.AppDatabase_Impl

suspend fun appSettingsUpdateTask(fragment: GameSettingsFragment, settings: AppSettings) {
    val dao = fragment.appSettingsDao
    // Same upsert as appSettingsSaveTask, so saving and updating behave alike.
    DatabaseCalls.execute(dao.primary as AppDatabase_Impl, SettingsUpsertBlock(dao, 0, settings))
}
