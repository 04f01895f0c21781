/*
 * Coroutine body that brings the fragment's auto game turbo switch and stored setting in line with
 * the premium state, and may start game monitoring. a builds a fresh copy bound to a new
 * continuation, and h builds one through a and runs l straight away with the unit value. l does
 * its work only while fragment.isAdded() is true.
 */
package app.launcher.coroutines;

import android.content.SharedPreferences;
import android.provider.Settings;

import app.overlay2.PermissionChecker;
import com.ralbevio.launcher.MainFragment;
import com.ralbevio.launcher.service.GameMonitorService;

import app.monitor.GameMonitorLauncher;

public final class AutoGameTurboSync extends P6.i_2 implements V6.p_2 {
    public final MainFragment fragment;
    /**
     * Decides the branch in l: false forces the setting off, true restores it from preferences.
     */
    public final boolean isPremium;
    public final SharedPreferences preferences;


    public AutoGameTurboSync(MainFragment mainFragment, boolean isPremium, SharedPreferences sharedPreferences, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = mainFragment;
        this.isPremium = isPremium;
        this.preferences = sharedPreferences;
    }

    @Override
    public final kotlin.coroutines.Continuation a(kotlin.coroutines.Continuation continuation, Object obj) {
        return new AutoGameTurboSync(this.fragment, this.isPremium, this.preferences, continuation);
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) obj;
        AutoGameTurboSync autoGameTurboSync = (AutoGameTurboSync) a((kotlin.coroutines.Continuation) obj2, scope);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        autoGameTurboSync.l(unit);
        return unit;
    }

    @Override
    public final Object l(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        MainFragment fragment = this.fragment;
        // When isAdded() is false, nothing is read or written and the unit value is returned.
        if (fragment.isAdded()) {
            boolean z = this.isPremium;
            SharedPreferences sharedPreferences = this.preferences;
            if (!z) {
                // Without premium, the stored flag is written false before the switch is cleared,
                // so a later read also sees false.
                sharedPreferences.edit().putBoolean("auto_game_turbo_enabled", false).apply();
                androidx.appcompat.widget.SwitchCompat overlaySwitch = fragment.autoGameTurboOverlaySwitch;
                if (overlaySwitch == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("autoGameTurboOverlaySwitch");
                    throw null;
                }
                overlaySwitch.setChecked(false);
            } else {
                // A missing key reads as false, which leaves the switch off.
                boolean z2 = sharedPreferences.getBoolean("auto_game_turbo_enabled", false);
                androidx.appcompat.widget.SwitchCompat overlaySwitch = fragment.autoGameTurboOverlaySwitch;
                if (overlaySwitch == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("autoGameTurboOverlaySwitch");
                    throw null;
                }
                overlaySwitch.setChecked(z2);
                // Monitoring starts only when the setting is on and both the usage-stats and
                // draw-over-apps permissions are granted; isAdded() is checked again before the fragment
                // is used.
                if (fragment.isAdded() && z2 && PermissionChecker.hasUsageStatsPermission(fragment.requireContext()) && Settings.canDrawOverlays(fragment.requireContext())) {
                    GameMonitorLauncher.start(fragment.requireContext());
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
