/*
 * Consumes a boolean whose meaning depends on kind. Kind 0 forwards a result from the game launch
 * flow to the UI thread as a PermissionResultTask. It builds that task from the adapter, the app
 * info and the view holder. Any other kind reacts to a crosshair toggle in GameSettingsFragment:
 * true reveals and animates the customisation views, while false unchecks the switch.
 */
package app.launcher.coroutines;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralbevio.launcher.GameSettingsFragment;

import functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import app.settings.AppSettings;
import androidx.appcompat.widget.SwitchCompat;

public final class DeferredUiAction implements Consumer {
    public final int kind;
    /**
     * The three objects are untyped and cast by kind: for kind 0 they are the adapter, the
     * ApplicationInfo and the ViewHolder; otherwise they are the fragment and two Animations.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    public DeferredUiAction(Object primary, Object secondary, Object tertiary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public final Object accept(Object obj) {
        int i = this.kind;
        boolean booleanValue = ((Boolean) obj).booleanValue();
        switch (i) {
            case 0:
                DetectedGameAdapter gameAdapter = (DetectedGameAdapter) this.primary;
                Context context = gameAdapter.context;
                // Only an Activity context can post to the UI thread; with any other context the
                // result is dropped and nothing is posted.
                Activity activity = context instanceof Activity ? (Activity) context : null;
                if (activity != null) {
                    activity.runOnUiThread(new PermissionResultTask(gameAdapter, booleanValue, (ApplicationInfo) this.secondary, (ViewHolder) this.tertiary));
                }
                return Unit.INSTANCE;
            default:
                GameSettingsFragment gameSettingsFragment = (GameSettingsFragment) this.primary;
                if (booleanValue) {
                    LinearLayout linearLayout = gameSettingsFragment.crosshairCustomizationLayout;
                    if (linearLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("crosshairCustomizationLayout");
                        throw null;
                    }
                    Animation inAnimation = (Animation) this.secondary;
                    Animation outAnimation = (Animation) this.tertiary;
                    // The layout is animated with both animations and the true flag before it is
                    // made visible.
                    GameSettingsFragment.animateVisibility(inAnimation, outAnimation, linearLayout, true);
                    View view = gameSettingsFragment.crosshairCustomizationLayout;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("crosshairCustomizationLayout");
                        throw null;
                    }
                    view.setVisibility(View.VISIBLE);
                    ImageView imageView = gameSettingsFragment.crosshairStyleButton;
                    if (imageView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("crosshairStyleButton");
                        throw null;
                    }
                    imageView.setVisibility(View.VISIBLE);
                    AppSettings appSettings = gameSettingsFragment.appSettings;
                    // The style falls back to "1" when the fragment has no settings or the stored
                    // style is null; otherwise the stored style is used.
                    String style = "1";
                    if (appSettings != null && (style = appSettings.crosshairStyle) == null) {
                        style = "1";
                    }
                    gameSettingsFragment.setCrosshairStyle(style);
                    // The preview is refreshed only after the style is set, so it shows the chosen
                    // style.
                    gameSettingsFragment.updateCrosshairPreview();
                } else {
                    SwitchCompat switchCompat = gameSettingsFragment.enableCrosshairSwitch;
                    if (switchCompat == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("enableCrosshairSwitch");
                        throw null;
                    }
                    // A false result only turns the switch off; the crosshair views keep their
                    // current visibility.
                    switchCompat.setChecked(false);
                }
                return Unit.INSTANCE;
        }
    }
}
