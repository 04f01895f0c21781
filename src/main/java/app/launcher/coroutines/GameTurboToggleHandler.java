/*
 * Coroutine body that reacts to the auto game turbo switch changing to isChecked. Without premium
 * it reverts the switch and offers an upgrade dialog at most once per fragment. With premium,
 * turning the switch on either enables auto game turbo or asks for the missing permissions, and
 * turning it off clears the stored flag and stops GameMonitorService. a builds a fresh copy bound
 * to a new continuation and h runs it at once; the button is enabled again on the early return and
 * at the end whenever fragment.isAdded() still holds.
 */
package app.launcher.coroutines;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.widget.CompoundButton;

import app.overlay2.PermissionChecker;
import com.ralbevio.launcher.MainActivity;
import com.ralbevio.launcher.MainFragment;
import com.ralbevio.launcher.R;
import com.ralbevio.launcher.service.GameMonitorService;


public final class GameTurboToggleHandler extends P6.i_2 implements V6.p_2 {

    public final MainFragment fragment;
    public final boolean isPremium;
    public final CompoundButton button;
    /**
     * New state of the switch; it is read only when isPremium is true.
     */
    public final boolean isChecked;

    public GameTurboToggleHandler(MainFragment mainFragment, boolean isPremium, CompoundButton compoundButton, boolean isChecked, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = mainFragment;
        this.isPremium = isPremium;
        this.button = compoundButton;
        this.isChecked = isChecked;
    }

    @Override
    public final kotlin.coroutines.Continuation a(kotlin.coroutines.Continuation continuation, Object obj) {
        return new GameTurboToggleHandler(this.fragment, this.isPremium, this.button, this.isChecked, continuation);
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) obj;
        GameTurboToggleHandler gameTurboToggleHandler = (GameTurboToggleHandler) a((kotlin.coroutines.Continuation) obj2, scope);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        gameTurboToggleHandler.l(unit);
        return unit;
    }

    @Override
    public final Object l(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        if (this.fragment.isAdded()) {
            if (!this.isPremium) {
                // The switch is forced off before anything else, so it does not stay on for a
                // non-premium user.
                this.button.setChecked(false);
                MainFragment mainFragment = this.fragment;
                if (!mainFragment.premiumDialogShown) {
                    // The flag is set before the lifecycle and duplicate checks, so a dialog
                    // skipped here is not tried again on later toggles in this fragment.
                    mainFragment.premiumDialogShown = true;
                    if (mainFragment.isAdded()) {
                        MainActivity mainActivity = (MainActivity) this.fragment.requireActivity();
                        MainFragment targetFragment = this.fragment;
                        // OpenStatsAction, built with this fragment and 1, is passed into the
                        // dialog callback below.
                        OpenStatsAction openStatsAction = new OpenStatsAction(targetFragment, 1);
                        // Show the upgrade dialog only while resumed and not already shown
                        if (mainActivity.getLifecycle().getCurrentState().compareTo(androidx.lifecycle.Lifecycle.State.RESUMED) >= 0 && mainActivity.getSupportFragmentManager().findFragmentByTag("PremiumUpgradeDialog") == null) {
                            String title = mainActivity.getString(R.string.dialog_premium_upgrade_title);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                            String message = mainActivity.getString(R.string.dialog_premium_upgrade_message_intro);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                            String featureName = mainActivity.getString(R.string.dialog_premium_upgrade_feature_name, "Auto Game Turbo");
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(featureName, "getString(...)");
                            PremiumDialogCallback premiumDialogCallback = new PremiumDialogCallback(mainActivity, title, message, featureName, openStatsAction);
                            // The dialog callback is not shown directly: a client is built from
                            // h4.b_2 with c set to J_2(6), and g receives an l1.k that holds
                            // both the client and the dialog callback.
                            h4.b_2 builder = new h4.b_2(mainActivity);
                            builder.b();
                            builder.c = new D3.J_2(6);
                            q1.b_2 client = builder.a();
                            client.g(new l1.k(client, premiumDialogCallback));
                        }
                    }
                }
            } else if (this.isChecked) {
                // All three checks must pass; a missing usage-stats or draw-over-apps permission
                // leads to the else branch.
                if (this.fragment.isAdded() && PermissionChecker.hasUsageStatsPermission(this.fragment.requireContext()) && Settings.canDrawOverlays(this.fragment.requireContext())) {
                    MainFragment.enableAutoGameTurbo(this.fragment);
                } else {
                    // The switch is reverted first, so it reads off while permissions are missing.
                    this.button.setChecked(false);
                    // This early return enables the button itself because it skips the shared
                    // re-enable at the end.
                    if (!this.fragment.isAdded()) {
                        this.button.setEnabled(true);
                        return kotlin.Unit.INSTANCE;
                    }
                    androidx.fragment.app.FragmentActivity activity = this.fragment.requireActivity();
                    MainFragment mainFragment = this.fragment;
                    CompoundButton switchView = this.button;
                    // Ask the user for the missing permissions
                    PermissionChecker.showPermissionSetupDialog(activity, "Permissions Required", false, true,
                        (kotlin.jvm.functions.Function1) new UiActionCallback(mainFragment, 3, switchView));
                }
            } else {
                androidx.fragment.app.Fragment hostFragment = this.fragment;
                if (hostFragment.isAdded()) {
                    // Same key that AutoGameTurboSync reads; here it is written to the
                    // app_settings file, with mode 0 being Context.MODE_PRIVATE.
                    hostFragment.requireContext().getSharedPreferences("app_settings", 0).edit().putBoolean("auto_game_turbo_enabled", false).apply();
                    if (hostFragment.isAdded()) {
                        Context context = hostFragment.requireContext();
                        context.stopService(new Intent(context, GameMonitorService.class));
                    }
                }
            }
            // Enables the button again on every path above that did not return early, as long as
            // the fragment still passes isAdded().
            if (this.fragment.isAdded()) {
                this.button.setEnabled(true);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
