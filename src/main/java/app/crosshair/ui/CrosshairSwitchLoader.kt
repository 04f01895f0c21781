/*
 * Sets a switch to whether the panel's current game package has its crosshair enabled. The setting
 * is read on the caller's dispatcher and the switch is written on the main thread.
 */
package app.crosshair.ui

import com.google.android.material.materialswitch.MaterialSwitch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CrosshairSwitchLoader(private val panel: CrosshairPlayground, private val switchView: MaterialSwitch) {
    suspend fun run() {
        try {
            // A missing package ends the task through the catch; a null setting from
            // queryAppSettings unchecks the switch.
            val packageName = panel.gamePackage ?: throw IllegalStateException("No game package name available")
            val settings = panel.settingsDao.queryAppSettings(packageName)

            withContext(Dispatchers.Main) {
                SwitchCheckedCoroutine(switchView, settings, null).l(Unit)
            }
        } catch (e: Exception) {
            // Failures leave the switch as it is
        }
    }
}
