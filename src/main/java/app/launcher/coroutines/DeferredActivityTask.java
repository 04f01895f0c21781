/*
 * Performs one of two deferred activity actions chosen by mode. Mode 0 treats the target as the
 * main activity and may show an upsell or a review prompt, then resets a play counter. Any other
 * mode treats the target as the upgrade activity and updates its premium state. The target is cast
 * by mode, so the activity type must match it.
 */
package app.launcher.coroutines;

import androidx.lifecycle.Lifecycle;

import com.ralbevio.launcher.MainActivity;
import com.ralbevio.launcher.UpgradeActivity;

import androidx.appcompat.app.AppCompatActivity;
import kotlin.jvm.internal.Intrinsics;
import app.settings.ReviewPrefs;
import app.settings.SettingsManager;

public final class DeferredActivityTask implements Runnable {
    public final int mode;
    public final AppCompatActivity target;
    /**
     * In mode 0, true suppresses both dialogs; in the other mode it is the premium state passed to
     * setPremiumState.
     */
    public final boolean prompt;

    public DeferredActivityTask(AppCompatActivity target, boolean prompt, int mode) {
        this.mode = mode;
        this.target = target;
        this.prompt = prompt;
    }

    @Override
    public final void run() {
        boolean prompt = this.prompt;
        AppCompatActivity target = this.target;
        switch (this.mode) {
            case 0:
                MainActivity activity = (MainActivity) target;
                // Dialogs are shown only to an activity that is not finishing or destroyed and is
                // at least resumed; otherwise only the counter is reset.
                if (!activity.isFinishing() && !activity.isDestroyed()
                        && activity.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0) {
                    // A single random draw splits the prompt-free case: a draw of 0.5 (below 0.7)
                    // shows the premium dialog, and 0.8 requests an in-app review, about a 70/30
                    // split.
                    if (!prompt && Math.random() < 0.7d) {
                        activity.showPremiumUpgradeDialog();
                    } else if (!prompt) {
                        SettingsManager settingsManager = activity.inAppReviewManager;
                        if (settingsManager == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("inAppReviewManager");
                            throw null;
                        }
                        settingsManager.requestReview();
                    }
                    ReviewPrefs reviewPrefs = activity.reviewPrefs;
                    if (reviewPrefs == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("reviewPrefs");
                        throw null;
                    }
                    // game_play_count is reset to 0 on both branches, so the count restarts
                    // whether or not anything was shown.
                    reviewPrefs.preferences.edit().putInt("game_play_count", 0).apply();
                } else {
                    ReviewPrefs reviewPrefs = activity.reviewPrefs;
                    if (reviewPrefs == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("reviewPrefs");
                        throw null;
                    }
                    reviewPrefs.preferences.edit().putInt("game_play_count", 0).apply();
                }
                return;
            default:
                UpgradeActivity activity3 = (UpgradeActivity) target;
                // setPremiumState always runs first; finishUpgrade follows only for a non-premium
                // state while the billing client reports ready.
                activity3.setPremiumState(prompt);
                if (!prompt) {
                    q1.b_2 billingClient = activity3.billingClient;
                    if (billingClient == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                        throw null;
                    }
                    if (billingClient.isReady()) {
                        activity3.finishUpgrade();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
