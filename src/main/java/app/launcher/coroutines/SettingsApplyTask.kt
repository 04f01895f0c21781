/*
 * Reads every control of the game settings screen, snaps slider values with roundToStep, and
 * passes the values to updateSettings. A running crosshair service is then restyled for the game.
 */
package app.launcher.coroutines

import com.ralbevio.launcher.GameSettingsFragment
import com.ralbevio.launcher.crosshair.CrosshairService

suspend fun settingsApplyTask(fragment: GameSettingsFragment) {
    val settingsManager = fragment.settingsManager
    // A null package name goes on to updateSettings as an empty string.
    val pkg = fragment.gamePackageName ?: ""
    // Brightness snaps to steps of 5, the volumes to steps of 1; toInt then drops any fraction.
    val brightness = GameSettingsFragment.roundToStep(fragment.brightnessSlider.value, 5.0f).toInt()
    val media = GameSettingsFragment.roundToStep(fragment.mediaVolumeSlider.value, 1.0f).toInt()
    val phone = GameSettingsFragment.roundToStep(fragment.phoneVolumeSlider.value, 1.0f).toInt()
    
    val brightEnabled = fragment.enableBrightnessSwitch.isChecked
    val mediaEnabled = fragment.enableMediaVolumeSwitch.isChecked
    val phoneEnabled = fragment.enablePhoneVolumeSwitch.isChecked
    val crossEnabled = fragment.enableCrosshairSwitch.isChecked
    val altBright = fragment.alternativeBrightnessSwitch.isChecked
    
    // When no settings are loaded, the style falls back to "1".
    val crossStyle = fragment.appSettings?.crosshairStyle ?: "1"
    // Size uses the slider's own step size and stays a Float, unlike the other sliders.
    val crossSize = GameSettingsFragment.roundToStep(fragment.crosshairSizeSlider.value, fragment.crosshairSizeSlider.stepSize)
    val crossAlpha = GameSettingsFragment.roundToStep(fragment.crosshairTransparencySlider.value, 1.0f).toInt()
    val color = fragment.crosshairColor
    val instant = fragment.enableInstantReplaySwitch.isChecked
    val turbo = fragment.enableGameTurboOverlaySwitch.isChecked

    // Arguments are positional, so their order must match updateSettings' parameter list exactly.
    settingsManager.updateSettings(
        pkg, brightness, media, phone,
        brightEnabled, mediaEnabled, phoneEnabled, crossEnabled, altBright,
        crossStyle, crossSize, crossAlpha, color, instant, turbo
    )
    
    if (CrosshairService.isRunning) {
        // A null package name skips the restyle here, even though updateSettings still ran.
        fragment.gamePackageName?.let { CrosshairService.applyStyle(fragment.requireContext(), it) }
    }
}
