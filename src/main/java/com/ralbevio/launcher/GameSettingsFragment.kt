package com.ralbevio.launcher

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.launcher.coroutines.GameTurboOverlayCallback
import app.launcher.coroutines.gameSettingsLoadTask
import app.launcher.coroutines.settingsApplyTask
import app.launcher.coroutines.settingsCommitTask
import app.launcher.coroutines.SettingsBindingCoroutine
import app.overlay2.PermissionChecker
import app.settings.AppSettings
import app.settings.SettingsManager
import com.google.android.material.slider.Slider
import com.ralbevio.launcher.crosshair.CrosshairService
import com.ralbevio.launcher.database.AppDatabase
import com.ralbevio.launcher.service.TurboOverlayService
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * One game's settings screen (argument `applicationPackageName`): the game's app_settings row bound
 * to sliders and switches by SettingsBindingCoroutine; every change is saved through
 * settingsApplyTask, a nudge through settingsCommitTask.
 */
class GameSettingsFragment : androidx.fragment.app.Fragment() {
    @JvmField
    var gamePackageName: String? = null

    @JvmField
    var appSettings: AppSettings? = null

    lateinit var appSettingsDao: SettingsManager
    lateinit var settingsManager: SettingsManager
    lateinit var audioManager: AudioManager

    lateinit var brightnessSlider: Slider
    lateinit var mediaVolumeSlider: Slider
    lateinit var phoneVolumeSlider: Slider
    lateinit var crosshairSizeSlider: Slider
    lateinit var crosshairTransparencySlider: Slider
    lateinit var alternativeBrightnessSwitch: SwitchCompat
    lateinit var enableBrightnessSwitch: SwitchCompat
    lateinit var enableMediaVolumeSwitch: SwitchCompat
    lateinit var enablePhoneVolumeSwitch: SwitchCompat
    lateinit var enableCrosshairSwitch: SwitchCompat
    lateinit var enableInstantReplaySwitch: SwitchCompat
    lateinit var enableGameTurboOverlaySwitch: SwitchCompat
    lateinit var crosshairServiceSwitch: SwitchCompat
    lateinit var crosshairStyleButton: ImageView
    lateinit var crosshairCustomizationLayout: LinearLayout
    lateinit var crosshairColorButton: Button
    lateinit var moveLeftButton: Button
    lateinit var moveRightButton: Button
    lateinit var moveUpButton: Button
    lateinit var moveDownButton: Button
    lateinit var centerButton: Button

    @JvmField
    var crosshairColor: Int = -1

    @JvmField
    var isBindingDone = false

    /** The game whose crosshair the "show now" switch starts. */
    @JvmField
    var crosshairPackage: String? = null

    /** Pixels one nudge moves the crosshair. */
    @JvmField
    val offsetStep = 5

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_game_settings, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        gamePackageName = arguments?.getString("applicationPackageName")
        crosshairPackage = gamePackageName
        appSettingsDao = AppDatabase.getInstance(context).appSettingsDao()
        settingsManager = SettingsManager(context)
        audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        viewLifecycleOwner.lifecycleScope.launch { SettingsBindingCoroutine(this@GameSettingsFragment, view).run() }
    }

    /** Back on the screen (from a permission screen, say): the row is read again. */
    override fun onResume() {
        super.onResume()
        if (isBindingDone) {
            viewLifecycleOwner.lifecycleScope.launch {
                gameSettingsLoadTask(this@GameSettingsFragment, PermissionChecker.hasAllPermissions(requireContext()))
            }
        }
    }

    /** Saves the screen's current values as the game's row. */
    fun onSettingsChanged() {
        if (isBindingDone) {
            viewLifecycleOwner.lifecycleScope.launch { settingsApplyTask(this@GameSettingsFragment) }
        }
    }

    fun updateInstantReplay() {
        onSettingsChanged()
    }

    /**
     * The turbo overlay switch: turning it on from the screen first asks for the permissions it
     * needs; [save] records the state in the row.
     */
    fun updateTurboState(enabled: Boolean, save: Boolean, fromUser: Boolean) {
        if (enabled && fromUser && !PermissionChecker.hasAllPermissions(requireContext())) {
            enableGameTurboOverlaySwitch.isChecked = false
            PermissionChecker.showPermissionSetupDialog(
                requireActivity(), "Game Turbo Overlay Permissions", true, true,
                GameTurboOverlayCallback(this, true) as (Boolean) -> Unit
            )
            return
        }
        enableGameTurboOverlaySwitch.isChecked = enabled
        if (save) {
            onSettingsChanged()
        }
    }

    fun startGameTurboOverlay() {
        val context = requireContext()
        val intent = Intent(context, TurboOverlayService::class.java)
        intent.putExtra("package_name", gamePackageName)
        ContextCompat.startForegroundService(context, intent)
    }

    /** Shows the style's image on the style button. */
    fun setCrosshairStyle(style: String) {
        crosshairStyleButton.setImageResource(CrosshairService.drawableFor(style))
    }

    /** Shows the current style, colour, size and alpha on the style button. */
    fun updateCrosshairPreview() {
        setCrosshairStyle(appSettings?.crosshairStyle ?: "1")
        crosshairStyleButton.setColorFilter(crosshairColor)
        crosshairStyleButton.scaleX = crosshairSizeSlider.value
        crosshairStyleButton.scaleY = crosshairSizeSlider.value
        crosshairStyleButton.imageAlpha = crosshairTransparencySlider.value.toInt()
    }

    /** Saves the crosshair at the given offsets and moves the running crosshair there. */
    fun setCrosshairOffset(x: Int, y: Int) {
        val pkg = gamePackageName ?: return
        lifecycleScope.launch {
            // The stored row, as the other controls' saves left it.
            val previous = appSettingsDao.queryAppSettings(pkg) ?: return@launch
            val moved = AppSettings.copy(previous, false, "", 0, 0f, 0, x, y, 16383)
            settingsCommitTask(this@GameSettingsFragment, moved, previous, x, y)
        }
    }

    companion object {
        /** Snaps a slider value to its step: 52 with step 5 gives 50. */
        @JvmStatic
        fun roundToStep(value: Float, step: Float): Float = (value / step).roundToInt() * step

        @JvmStatic
        fun animateVisibility(show: Animation?, hide: Animation?, view: View, visible: Boolean) {
            val animation = if (visible) show else hide
            if (animation != null) {
                view.startAnimation(animation)
            }
            view.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }
}
