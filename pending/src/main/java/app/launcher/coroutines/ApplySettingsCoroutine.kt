package app.launcher.coroutines

import com.ralbevio.launcher.GameSettingsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun applySettingsCoroutine(
        fragment: GameSettingsFragment,
        packageName: String
    ) {
        // Load settings; stop if none are stored.
        val settings = fragment.appSettingsDao.queryAppSettings(packageName) ?: return

        // Save settings with two fields reset.
        fragment.appSettingsDao.saveSettings(settings.copy(playCount = 0, playTime = 0))

        // The DAO calls run on the caller's dispatcher; only the block runs on Main.
        withContext(Dispatchers.Main) {
            applySettingsBlock(fragment, packageName)
        }
    }
