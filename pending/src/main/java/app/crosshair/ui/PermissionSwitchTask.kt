/*
 * Saves a toggled per-package enabled value, then updates the switch icon on the main thread, or
 * reverts the toggle if anything fails.
 */
package app.crosshair.ui

import android.widget.CompoundButton
import com.google.android.material.materialswitch.MaterialSwitch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PermissionSwitchTask(private val initialPackageName: String, private val settingsRepository: OverlayPanel, private val config: Boolean, private val emptyTickCount: MaterialSwitch, private val nestedScrollTarget: CompoundButton) {
    suspend fun run() {
        try {
            // When no setting exists for the package, nothing is saved and the toggle is not
            // reverted.
            val logger = settingsRepository.getLogger.createForPackage(initialPackageName) ?: return
            // copy keeps every other field and changes only enabled.
            var setting = logger.copy(enabled = config)
            settingsRepository.getLogger.save(setting)
            withContext(Dispatchers.Main) {
                setIcon(config, emptyTickCount, initialPackageName)
            }
        } catch (e: Exception) {
            // Saving failed: put the toggle back
            withContext(Dispatchers.Main) {
                nestedScrollTarget.isChecked = !config
            }
        }
    }
}
