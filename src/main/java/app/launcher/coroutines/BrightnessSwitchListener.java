/*
 * The brightness switch of the game settings screen: shows or hides the brightness group (slider
 * and alternative mode) with the slide animations, and saves the change.
 */
package app.launcher.coroutines;

import android.view.View;
import android.view.animation.Animation;
import android.widget.CompoundButton;

import com.ralbevio.launcher.GameSettingsFragment;

public final class BrightnessSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final GameSettingsFragment fragment;
    public final View group;
    public final Animation inAnimation;
    public final Animation outAnimation;

    public BrightnessSwitchListener(GameSettingsFragment fragment, View group, Animation inAnimation, Animation outAnimation) {
        this.fragment = fragment;
        this.group = group;
        this.inAnimation = inAnimation;
        this.outAnimation = outAnimation;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        GameSettingsFragment.animateVisibility(inAnimation, outAnimation, group, isChecked);
        fragment.onSettingsChanged();
    }
}
