/*
 * Reads the FPS, quality and style chosen in the fragment's three dropdowns and stores them on the
 * fragment's active save editor. The editor then writes them either through the Shizuku shell or
 * through storage access. Before writing, the code adds context keys to the analytics client,
 * checks with ps whether the selected game's process is listed, and shows a snackbar if it is.
 * Every early exit reports through fragment.showMessage. Any exception is recorded and shown the
 * same way, so invokeSuspend always returns Unit.
 */
package app.launcher.coroutines;

import android.os.Build;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.ralbevio.launcher.GfxToolFragment;
import com.ralbevio.launcher.R;

import ads.consent.DispatchRunnable;
import app.launcher.binding.GfxToolBinding;
import app.storage.StorageHelper;
import kotlin.coroutines.Continuation;
import coroutine.CoroutineBase;
import crash.AnalyticsClient;
import functions.SuspendBlock;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import services.AnalyticsEvent;
import com.google.android.material.snackbar.Snackbar;
import com.ralbevio.launcher.GraphicsProfile;
import app.overlay2.AppEntry;
import app.overlay2.ShellExecutor;

/**
 * The base is given arity 2 to match invoke, which takes a scope and a continuation; every run
 * works on the fragment captured here.
 */
public final class ApplyGfxSettings extends CoroutineBase implements SuspendBlock {
    public final GfxToolFragment fragment;

    public ApplyGfxSettings(GfxToolFragment gfxToolFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = gfxToolFragment;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new ApplyGfxSettings(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        ApplyGfxSettings applyGfxSettings = (ApplyGfxSettings) create((Continuation) obj2, scope);
        Unit unit = Unit.INSTANCE;
        applyGfxSettings.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        GfxToolFragment fragment = this.fragment;
        kotlin.ResultKt.throwOnFailure(result);
        try {
            // Dropdown text is taken as displayed, so an empty selection gives an empty string,
            // and that string is still stored on the editor.
            GfxToolBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            String fps = ((AutoCompleteTextView) binding.fpsDropdown).getText().toString();
            GfxToolBinding binding1 = fragment.binding;
            Intrinsics.checkNotNull(binding1);
            String quality = ((AutoCompleteTextView) binding1.qualityDropdown).getText().toString();
            GfxToolBinding binding2 = fragment.binding;
            Intrinsics.checkNotNull(binding2);
            String style = ((AutoCompleteTextView) binding2.styleDropdown).getText().toString();
            // pubgActiveSavEditor is a late-initialised property: reading it before the fragment
            // sets it throws, and the outer catch turns that into a shown message.
            GraphicsProfile editor = fragment.pubgActiveSavEditor;
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pubgActiveSavEditor");
                throw null;
            }
            Intrinsics.checkNotNullParameter(fps, "fps");
            editor.fps = fps;
            GraphicsProfile editor1 = fragment.pubgActiveSavEditor;
            if (editor1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pubgActiveSavEditor");
                throw null;
            }
            Intrinsics.checkNotNullParameter(quality, "quality");
            editor1.quality = quality;
            GraphicsProfile editor2 = fragment.pubgActiveSavEditor;
            if (editor2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pubgActiveSavEditor");
                throw null;
            }
            Intrinsics.checkNotNullParameter(style, "style");
            editor2.style = style;
            // The three values are mapped to names through the fragment to form a config path;
            // names "60 FPS", "HD" and "Classic" would give "configs/60_FPS_HD_Classic.sav". Only
            // spaces in the FPS name are replaced, and here the path is used only as an analytics
            // key.
            String fpsName = GfxToolFragment.mapFpsName(fragment, fps);
            String qualityName = GfxToolFragment.mapQualityName(fragment, quality);
            String styleName = GfxToolFragment.mapStyleName(fragment, style);
            String configFile = "configs/" + kotlin.text.StringsKt.replace(fpsName, " ", "_", false) + "_" + qualityName + "_" + styleName + ".sav";
            // With no selected game the method returns after a message, but the editor keeps the
            // values assigned above.
            AppEntry game = fragment.getSelectedGame();
            if (game == null) {
                String message = fragment.getString(R.string.gfx_no_game_selected);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                fragment.showMessage(message);
                return unit;
            }
            String packageName = game.packageName;
            // These keys go on the shared analytics instance, so any exception recorded later in
            // this run carries the same context.
            AnalyticsEvent crashlytics = AnalyticsEvent.getInstance();
            crashlytics.setCustomKey("feature", "gfx_tool");
            crashlytics.setCustomKey("operation", "apply_settings");
            crashlytics.setCustomKey("config_file", configFile);
            crashlytics.setCustomKey("game_version", packageName);
            crashlytics.setCustomKey("settings", fps + ", " + quality + ", " + style);
            int sdkInt = Build.VERSION.SDK_INT;
            AnalyticsClient client = crashlytics.client;
            // The Android version key is handed straight to the client's common worker rather than
            // through setCustomKey.
            client.workers.common.submit(new DispatchRunnable(client, "android_version", Integer.toString(sdkInt), 3));
            crashlytics.setCustomKey("device_model", Build.MANUFACTURER + " " + Build.MODEL);
            GfxToolBinding binding3 = fragment.binding;
            Intrinsics.checkNotNull(binding3);
            // The checked button selects applying through the Shizuku shell
            boolean useShizuku = ((MaterialButtonToggleGroup) binding3.modeToggleGroup).getCheckedButtonId() == R.id.gfx_mode_shizuku_button;
            // A failing process lookup counts as "not running"
            boolean gameRunning = false;
            try {
                ShellExecutor shell = ShellExecutor.instance;
                // The ps lookup runs only when Shizuku is both alive and granted; without it
                // the game is treated as not running, and non-empty output is then searched for
                // the package name.
                if (ShellExecutor.isBinderAlive() && ShellExecutor.hasShizukuPermission()) {
                    String output = shell.runCommand("ps -A | grep " + packageName);
                    if (output.length() > 0) {
                        gameRunning = kotlin.text.StringsKt.contains(output, packageName, false);
                    }
                }
            } catch (Exception e) {
                gameRunning = false;
            }
            // A running game only produces a warning snackbar and an analytics key; applying still
            // goes on below.
            if (gameRunning) {
                client.workers.common.submit(new DispatchRunnable(client, "game_running", Boolean.toString(true), 3));
                GfxToolBinding binding4 = fragment.binding;
                Intrinsics.checkNotNull(binding4);
                Snackbar snackbar = Snackbar.make((RelativeLayout) binding4.root, fragment.getString(R.string.gfx_game_running_warning), Snackbar.LENGTH_LONG);
                GfxToolBinding binding5 = fragment.binding;
                Intrinsics.checkNotNull(binding5);
                snackbar.setBackgroundTint(com.google.android.material.color.MaterialColors.getColor((RelativeLayout) binding5.root, R.attr.colorSurfaceInverse));
                GfxToolBinding binding6 = fragment.binding;
                Intrinsics.checkNotNull(binding6);
                snackbar.setTextColor(com.google.android.material.color.MaterialColors.getColor((RelativeLayout) binding6.root, R.attr.colorOnSurfaceInverse));
                snackbar.show();
            } else {
                client.workers.common.submit(new DispatchRunnable(client, "game_running", Boolean.toString(false), 3));
            }
            // Shizuku mode needs Shizuku both alive and granted: when it is available but not
            // granted, its permission is requested and the user is told; when it is not available, a
            // different message is shown. Storage mode needs access for the game; without it, the
            // access request starts and this run ends.
            if (useShizuku) {
                if (!ShellExecutor.isBinderAlive() || !ShellExecutor.hasShizukuPermission()) {
                    if (ShellExecutor.isBinderAlive() && !ShellExecutor.hasShizukuPermission()) {
                        ShellExecutor.requestPermission();
                        String message = fragment.getString(R.string.shizuku_permission_required);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                        fragment.showMessage(message);
                        return unit;
                    }
                    String message = fragment.getString(R.string.shizuku_unavailable);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    fragment.showMessage(message);
                    return unit;
                }
            } else if (!StorageHelper.hasAccess(fragment.requireContext(), game)) {
                fragment.requestStorageAccess(game);
                return unit;
            }
            // apply receives the same mode flag, so the write goes through the shell or through
            // storage, and a true result counts as success.
            GraphicsProfile editor3 = fragment.pubgActiveSavEditor;
            if (editor3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pubgActiveSavEditor");
                throw null;
            }
            if (editor3.apply(useShizuku)) {
                GfxToolFragment.onSettingsApplied(fragment);
                return unit;
            }
            // The failure message depends on the mode, and both variants take the same string
            // resource as their argument.
            String message;
            if (useShizuku) {
                message = fragment.getString(R.string.gfx_apply_failed_shizuku, fragment.getString(R.string.gfx_apply_failed_hint));
            } else {
                message = fragment.getString(R.string.gfx_apply_failed_storage, fragment.getString(R.string.gfx_apply_failed_hint));
            }
            Intrinsics.checkNotNull(message);
            fragment.showMessage(message);
            return unit;
        } catch (Exception e) {
            AnalyticsEvent.getInstance().recordException(e);
            String message = e.getMessage();
            if (message == null) {
                message = fragment.getString(R.string.gfx_unknown_error);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            }
            fragment.showMessage(message);
            return unit;
        }
    }
}
