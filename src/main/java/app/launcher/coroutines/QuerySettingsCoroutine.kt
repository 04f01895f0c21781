/*
 * Looks up the stored AppSettings for the fragment's game package and returns null when no package
 * name is set.
 */
package app.launcher.coroutines

import app.settings.AppSettings
import com.ralbevio.launcher.GameSettingsFragment

class QuerySettingsCoroutine(
    private val fragment: GameSettingsFragment
) {

    suspend fun run(): AppSettings? {
        val packageName = fragment.gamePackageName ?: return null
        return fragment.appSettingsDao.queryAppSettings(packageName)
    }
}
