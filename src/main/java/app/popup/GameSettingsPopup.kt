/*
 * The turbo panel's game settings popup: the game's crosshair and turbo overlay switches, each
 * saved to the game's app_settings row as it is toggled.
 */
package app.popup

import android.content.Context
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.PopupWindow
import app.overlay2.FloatingToast
import app.settings.AppSettings
import com.google.android.material.materialswitch.MaterialSwitch
import com.ralbevio.launcher.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GameSettingsPopup(@JvmField val context: Context) {
    @JvmField
    var packageName: String? = null

    @JvmField
    var isShowing = false

    private var window: PopupWindow? = null

    fun show(anchor: Button) {
        // Calling show before packageName is set throws before any work starts.
        val pkg = packageName ?: throw IllegalStateException("No game package name available")
        val dao = AppDatabase.getInstance(context).appSettingsDao()
        // The coroutine runs on Main and switches to IO only for the query, so the views are built
        // on the UI thread.
        CoroutineScope(Dispatchers.Main).launch {
            var row = withContext(Dispatchers.IO) { dao.queryAppSettings(pkg) }
            // A game without a stored row gets an info toast (type 4) and no popup.
            if (row == null) {
                FloatingToast.showDefault(context, "No settings saved for this game yet", 4)
                return@launch
            }
            val box = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            fun addSwitch(label: String, checked: Boolean, change: (AppSettings, Boolean) -> AppSettings) {
                val switch = MaterialSwitch(context)
                switch.text = label
                switch.isChecked = checked
                // Each toggle builds its change from the latest row and stores the result back, so
                // flipping one switch and then the other keeps both changes.
                switch.setOnCheckedChangeListener { _, on ->
                    val updated = change(row!!, on)
                    row = updated
                    // Every toggle launches its own save on IO, writing the row as it stands after
                    // that change.
                    CoroutineScope(Dispatchers.IO).launch { dao.saveSettings(updated) }
                }
                box.addView(switch)
            }
            addSwitch("Crosshair", row!!.enableCrosshair) { r, on ->
                AppSettings.copy(r, on, r.crosshairStyle, r.crosshairColor, r.crosshairSize, r.crosshairAlpha, r.crosshairOffsetX, r.crosshairOffsetY, 0)
            }
            // This change sets the field on the shared row object instead of making a copy.
            addSwitch("Game Turbo overlay", row!!.enableGameTurboOverlay) { r, on -> r.also { it.enableGameTurboOverlay = on } }
            val popup = PopupWindow(box, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            // isShowing resets when the focusable window is dismissed by an outside touch as well
            // as by dismiss().
            popup.setOnDismissListener { isShowing = false }
            popup.showAsDropDown(anchor)
            window = popup
            // isShowing becomes true only after the row has loaded, not when show returns.
            isShowing = true
        }
    }

    fun dismiss() {
        window?.dismiss()
        isShowing = false
    }
}
