/*
 * Loads the stored AppSettings off the main thread, then, if the fragment is still attached, looks
 * up the settings screen's views, stores them on the fragment, restores slider values and switch
 * states from the loaded settings, and wires listeners. Order matters: values are pushed into
 * sliders and switches before most change listeners are attached, and isBindingDone is set between
 * the two. The visibility of the brightness group, the volume sliders and the crosshair controls
 * follows each section's switch. When no settings are loaded, slider values and switch states keep
 * their layout defaults.
 */
package app.launcher.coroutines

import android.media.AudioManager
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import app.settings.AppSettings
import app.launcher.callbacks.FragmentActionCallback
import app.overlay2.PermissionChecker
import com.google.android.material.card.MaterialCardView
import com.ralbevio.launcher.GameSettingsFragment
import com.ralbevio.launcher.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds the fragment whose view fields it fills and the inflated root view that every id lookup
 * searches.
 */
class SettingsBindingCoroutine(
    private val fragment: GameSettingsFragment,
    private val rootView: View
) {

    /**
     * Must be launched from a main-thread coroutine, because withContext returns to the caller's
     * dispatcher and everything after the load touches views.
     */
    suspend fun run() {
        // The result becomes fragment.appSettings even if the fragment detaches meanwhile; a null
        // result skips the whole restore block below.
        fragment.appSettings = withContext(Dispatchers.IO) {
            loadSettingsCoroutine(fragment)
        }
        // The fragment can be detached while the load runs, and without this check requireContext
        // and requireActivity below would throw.
        if (fragment.isAdded) {
            // requireViewById throws if an id is missing from rootView's hierarchy, so each id
            // looked up here must exist in the inflated layout.
            fragment.brightnessSlider = rootView.requireViewById(R.id.brightness_slider)
            fragment.mediaVolumeSlider = rootView.requireViewById(R.id.media_volume_slider)
            fragment.phoneVolumeSlider = rootView.requireViewById(R.id.phone_volume_slider)
            // This group, found under R.id.crosshairSettingsGroup, is the view shown and hidden
            // with the brightness switch and handed to BrightnessSwitchListener.
            val brightnessGroup = rootView.requireViewById<View>(R.id.crosshairSettingsGroup)
            fragment.alternativeBrightnessSwitch =
                rootView.requireViewById(R.id.alternativeBrightnessSwitch)
            fragment.enableBrightnessSwitch = rootView.requireViewById(R.id.enableBrightnessSwitch)
            fragment.enableMediaVolumeSwitch = rootView.requireViewById(R.id.enableMediaVolumeSwitch)
            fragment.enablePhoneVolumeSwitch = rootView.requireViewById(R.id.enablePhoneVolumeSwitch)
            fragment.enableCrosshairSwitch = rootView.requireViewById(R.id.enableCrosshairSwitch)
            fragment.enableInstantReplaySwitch =
                rootView.requireViewById(R.id.enableInstantReplaySwitch)
            fragment.enableGameTurboOverlaySwitch =
                rootView.requireViewById(R.id.enableGameTurboOverlaySwitch)
            val crosshairCard = rootView.requireViewById<MaterialCardView>(R.id.crosshairCard)
            fragment.crosshairStyleButton = rootView.requireViewById(R.id.crosshairStyleButton)
            fragment.crosshairCustomizationLayout =
                rootView.requireViewById(R.id.crosshairCustomizationLayout)
            fragment.crosshairSizeSlider = rootView.requireViewById(R.id.crosshairSizeSlider)
            fragment.crosshairTransparencySlider =
                rootView.requireViewById(R.id.crosshairTransparencySlider)
            fragment.crosshairColorButton = rootView.requireViewById(R.id.crosshairColorButton)

            fragment.moveLeftButton = rootView.requireViewById(
                R.id.moveLeftButton
            )
            fragment.moveRightButton = rootView.requireViewById(
                R.id.moveRightButton
            )
            fragment.moveUpButton = rootView.requireViewById(
                R.id.moveUpButton
            )
            fragment.moveDownButton = rootView.requireViewById(
                R.id.moveDownButton
            )
            fragment.centerButton = rootView.requireViewById(
                R.id.centerButton
            )
            fragment.crosshairServiceSwitch =
                rootView.requireViewById(R.id.crosshairServiceSwitch)

            // One ButtonClickListener instance, built with argument 2, is shared by all five move
            // buttons.
            val moveListener = ButtonClickListener(fragment, 2)
            fragment.moveLeftButton.setOnClickListener(moveListener)
            fragment.moveRightButton.setOnClickListener(moveListener)
            fragment.moveUpButton.setOnClickListener(moveListener)
            fragment.moveDownButton.setOnClickListener(moveListener)
            fragment.centerButton.setOnClickListener(moveListener)
            // Both volume sliders take the device's maximum stream level as their upper bound
            // before any value is assigned.
            fragment.mediaVolumeSlider.valueTo =
                fragment.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                    .toFloat()
            fragment.phoneVolumeSlider.valueTo =
                fragment.audioManager.getStreamMaxVolume(AudioManager.STREAM_RING)
                    .toFloat()
            val settings = fragment.appSettings
            if (settings != null) {
                // A stored 130 clamps to 100 and -4 to 0, and the result is then passed through
                // roundToStep with a step of 5.
                val brightness = settings.brightness.toFloat()
                    .coerceIn(0.0f, 100.0f)
                fragment.brightnessSlider.value =
                    GameSettingsFragment.roundToStep(
                        brightness,
                        5.0f
                    )
                // The maximum is read again from AudioManager; with a music maximum of 15, a
                // stored media volume of 20 clamps to 15 and -1 to 0.
                val maxMediaVolume =
                    fragment.audioManager.getStreamMaxVolume(
                        AudioManager.STREAM_MUSIC
                    ).toFloat()
                val mediaVolume = settings.mediaVolume.toFloat()
                    .coerceIn(0.0f, maxMediaVolume)
                fragment.mediaVolumeSlider.value =
                    GameSettingsFragment.roundToStep(
                        mediaVolume,
                        1.0f
                    )
                val maxPhoneVolume =
                    fragment.audioManager.getStreamMaxVolume(
                        AudioManager.STREAM_RING
                    ).toFloat()
                val phoneVolume = settings.phoneVolume.toFloat()
                    .coerceIn(0.0f, maxPhoneVolume)
                fragment.phoneVolumeSlider.value =
                    GameSettingsFragment.roundToStep(phoneVolume, 1.0f)
                // Each enable flag is kept in a local because it also drives the section
                // visibility further down.
                val brightnessEnabled =
                    settings.enableBrightness
                fragment.enableBrightnessSwitch.isChecked = brightnessEnabled
                val mediaVolumeEnabled = settings.enableMediaVolume
                fragment.enableMediaVolumeSwitch.isChecked = mediaVolumeEnabled
                val phoneVolumeEnabled = settings.enablePhoneVolume
                fragment.enablePhoneVolumeSwitch.isChecked = phoneVolumeEnabled
                val crosshairEnabled =
                    settings.enableCrosshair
                fragment.enableCrosshairSwitch.isChecked = crosshairEnabled
                fragment.alternativeBrightnessSwitch.isChecked =
                    settings.alternativeBrightness
                // With replay enabled and permissions granted, the switch is checked and
                // updateInstantReplay runs; with permissions missing, the switch is left untouched
                // and only the setup dialog is shown, carrying FragmentActionCallback(fragment,
                // 2).
                if (settings.enableInstantReplay) {
                    if (PermissionChecker.hasRequiredPermissions(fragment.requireContext())) {
                        fragment.enableInstantReplaySwitch.isChecked = true
                        fragment.updateInstantReplay()
                    } else {
                        // Ask for the missing permissions before instant replay can be enabled
                        PermissionChecker.showPermissionSetupDialog(
                            fragment.requireActivity(),
                            "Instant Replay Permissions",
                            true,
                            true,
                            FragmentActionCallback(fragment, 2)
                        )
                    }
                } else {
                    // When the setting is off, updateInstantReplay still runs, with the switch in
                    // whatever state the layout gave it.
                    fragment.updateInstantReplay()
                }
                val turboEnabled = settings.enableGameTurboOverlay
                // The flag goes straight to updateTurboState; this method never sets the turbo
                // switch itself.
                fragment.updateTurboState(turboEnabled, true, false)
                // Here visibility follows the stored flags; it is set again from the switch states
                // after this block, which also covers the case with no settings.
                brightnessGroup.setVisibility(
                    if (brightnessEnabled) View.VISIBLE else View.GONE
                )
                fragment.mediaVolumeSlider.setVisibility(
                    if (mediaVolumeEnabled) View.VISIBLE else View.GONE
                )
                fragment.phoneVolumeSlider.setVisibility(
                    if (phoneVolumeEnabled) View.VISIBLE else View.GONE
                )
                fragment.crosshairCustomizationLayout.setVisibility(
                    if (crosshairEnabled) View.VISIBLE else View.GONE
                )
                fragment.crosshairStyleButton.setVisibility(
                    if (crosshairEnabled) View.VISIBLE else View.GONE
                )
                // The color is stored on the fragment and painted on the color button, so both
                // agree before the listeners are attached.
                val crosshairColor =
                    settings.crosshairColor
                fragment.crosshairColor = crosshairColor
                fragment.crosshairColorButton.setBackgroundColor(
                    crosshairColor
                )
                fragment.crosshairColor = crosshairColor
                fragment.setCrosshairStyle(settings.crosshairStyle)
                // Size and transparency are clamped to the bounds each slider carries from the
                // layout, so a stored value outside them is never assigned; size is then snapped
                // with the slider's own stepSize.
                val crosshairSize = settings.crosshairSize
                    .coerceIn(
                        fragment.crosshairSizeSlider.valueFrom,
                        fragment.crosshairSizeSlider.valueTo
                    )
                fragment.crosshairSizeSlider.value =
                    GameSettingsFragment.roundToStep(
                        crosshairSize,
                        fragment.crosshairSizeSlider.stepSize
                    )
                val crosshairAlpha = settings.crosshairAlpha.toFloat()
                    .coerceIn(
                        fragment.crosshairTransparencySlider.valueFrom,
                        fragment.crosshairTransparencySlider.valueTo
                    )
                // Transparency uses a fixed step of 1 rather than the slider's stepSize.
                fragment.crosshairTransparencySlider.value =
                    GameSettingsFragment.roundToStep(crosshairAlpha, 1.0f)
            }
            // Set after the restored values are written and before the listeners below are
            // attached, even when no settings were loaded.
            fragment.isBindingDone = true
            // Recomputed from the switches themselves, so the sections match what is shown,
            // including when appSettings is null and the switches keep their layout state.
            brightnessGroup.visibility =
                if (fragment.enableBrightnessSwitch.isChecked) View.VISIBLE else View.GONE
            fragment.mediaVolumeSlider.visibility =
                if (fragment.enableMediaVolumeSwitch.isChecked) View.VISIBLE else View.GONE
            fragment.phoneVolumeSlider.visibility =
                if (fragment.enablePhoneVolumeSwitch.isChecked) View.VISIBLE else View.GONE
            fragment.crosshairCustomizationLayout.visibility =
                if (fragment.enableCrosshairSwitch.isChecked) View.VISIBLE else View.GONE
            fragment.crosshairStyleButton.visibility =
                if (fragment.enableCrosshairSwitch.isChecked) View.VISIBLE else View.GONE
            // Each animation is null when the fragment has no context or loading fails; the
            // listeners below receive the nullable values as they are.
            val slideUp: Animation? = try {
                val context = fragment.context
                context?.let {
                    AnimationUtils.loadAnimation(
                        it,
                        R.anim.slide_up
                    )
                }
            } catch (e: Exception) {
                null
            }
            val slideDown: Animation? = try {
                val context = fragment.context
                context?.let {
                    AnimationUtils.loadAnimation(
                        it,
                        R.anim.slide_down
                    )
                }
            } catch (e: Exception) {
                null
            }
            // Listeners are attached only after all restored values are set; attaching them
            // earlier would let the programmatic isChecked and value changes above reach them.
            fragment.enableBrightnessSwitch.setOnCheckedChangeListener(
                BrightnessSwitchListener(
                    fragment,
                    brightnessGroup,
                    slideUp,
                    slideDown
                )
            )
            // The crosshair, media and phone switches share SwitchAnimationListener and differ
            // only in the final argument, 1, 2 and 0.
            fragment.enableCrosshairSwitch.setOnCheckedChangeListener(
                SwitchAnimationListener(
                    fragment,
                    slideUp,
                    slideDown,
                    1
                )
            )
            fragment.enableMediaVolumeSwitch.setOnCheckedChangeListener(
                SwitchAnimationListener(
                    fragment,
                    slideUp,
                    slideDown,
                    2
                )
            )
            fragment.enablePhoneVolumeSwitch.setOnCheckedChangeListener(
                SwitchAnimationListener(
                    fragment,
                    slideUp,
                    slideDown,
                    0
                )
            )
            // SwitchToggleListener takes 0 for instant replay, 1 for the turbo overlay, 2 for the
            // crosshair service and 3 for alternative brightness, and no two switches share an
            // argument.
            fragment.enableInstantReplaySwitch.setOnCheckedChangeListener(SwitchToggleListener(fragment, 0))
            fragment.enableGameTurboOverlaySwitch.setOnCheckedChangeListener(
                SwitchToggleListener(fragment, 1)
            )
            // ButtonClickListener uses 0 for crosshair style, 1 for color, 2 for the move buttons
            // and 3 for exit; SliderChangeListener uses 0 to 4 for size, transparency, brightness,
            // media and phone.
            fragment.crosshairStyleButton.setOnClickListener(ButtonClickListener(fragment, 0))
            fragment.crosshairSizeSlider.addOnChangeListener(SliderChangeListener(fragment, 0))
            fragment.crosshairTransparencySlider.addOnChangeListener(
                SliderChangeListener(fragment, 1)
            )
            fragment.crosshairColorButton.setOnClickListener(
                ButtonClickListener(fragment, 1)
            )
            fragment.crosshairServiceSwitch.setOnCheckedChangeListener(
                SwitchToggleListener(fragment, 2)
            )
            // This repeats the visibility set above for every section except the crosshair
            // customization layout.
            brightnessGroup.setVisibility(
                if (fragment.enableBrightnessSwitch.isChecked) View.VISIBLE else View.GONE
            )
            fragment.mediaVolumeSlider.setVisibility(
                if (fragment.enableMediaVolumeSwitch.isChecked) View.VISIBLE else View.GONE
            )
            fragment.phoneVolumeSlider.setVisibility(
                if (fragment.enablePhoneVolumeSwitch.isChecked) View.VISIBLE else View.GONE
            )
            fragment.crosshairStyleButton.setVisibility(
                if (fragment.enableCrosshairSwitch.isChecked) View.VISIBLE else View.GONE
            )
            // The brightness and volume sliders get their change listeners last, after their
            // values were restored.
            fragment.brightnessSlider.addOnChangeListener(SliderChangeListener(fragment, 2))
            fragment.mediaVolumeSlider.addOnChangeListener(SliderChangeListener(fragment, 3))
            fragment.phoneVolumeSlider.addOnChangeListener(SliderChangeListener(fragment, 4))
            // The exit button is looked up here only to attach its listener and is not stored on
            // the fragment.
            rootView.requireViewById<View>(R.id.exit_button).setOnClickListener(ButtonClickListener(fragment, 3))
            fragment.alternativeBrightnessSwitch.setOnCheckedChangeListener(SwitchToggleListener(fragment, 3))
            // Re-reads appSettings, writes the clamped transparency without roundToStep and
            // reapplies the color; because the transparency listener is already attached, this
            // assignment can reach it.
            fragment.appSettings?.let { currentSettings ->
                val crosshairAlpha = currentSettings.crosshairAlpha.toFloat()
                    .coerceIn(
                        fragment.crosshairTransparencySlider.valueFrom,
                        fragment.crosshairTransparencySlider.valueTo
                    )
                fragment.crosshairTransparencySlider.value = crosshairAlpha
                val color =
                    currentSettings.crosshairColor
                fragment.crosshairColorButton.setBackgroundColor(
                    color
                )
                fragment.crosshairColor = color
            }
        }
    }
}
