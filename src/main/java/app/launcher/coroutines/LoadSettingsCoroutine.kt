/*
 * Returns the settings for the fragment's game package, or null when the fragment has no package
 * name. When no row exists, it creates and saves a default one. For an existing row, it turns
 * enableGameTurboOverlay on once all permissions are held and writes the change through Room.
 */
package app.launcher.coroutines

import app.overlay2.PermissionChecker
import app.settings.AppSettings
import app.settings.SettingsUpsertBlock
import androidx.room.CoroutinesRoom
import com.ralbevio.launcher.GameSettingsFragment
import com.ralbevio.launcher.database.AppDatabase_Impl

suspend fun loadSettingsCoroutine(
        fragment: GameSettingsFragment
    ): AppSettings? {
        val packageName = fragment.gamePackageName ?: return null

        // Load settings.
        val settings = fragment.appSettingsDao.queryAppSettings(packageName)
        if (settings == null) {
            // Settings does not exist. Create it.
            val defaultSettings = AppSettings(
                packageName, 0, 0, 0, false, false, false, false, false, "", 0, 0f, 0, false,
                PermissionChecker.hasAllPermissions(fragment.requireContext()), 131070
            )
            fragment.appSettingsDao.saveSettings(defaultSettings)
            return defaultSettings
        } else {
            // Set the flag once all permissions are granted.
            if (PermissionChecker.hasAllPermissions(fragment.requireContext()) && !settings.enableGameTurboOverlay) {
                // The flag is set before the write so the upsert stores the new value and the
                // returned object matches it.
                settings.enableGameTurboOverlay = true
                // This branch only switches the flag on; if permissions are revoked later, it
                // stays true.
                CoroutinesRoom.execute(
                    fragment.appSettingsDao.primary as AppDatabase_Impl, true,
                    SettingsUpsertBlock(fragment.appSettingsDao, 0, settings)
                )
            }

            return settings
        }
    }
