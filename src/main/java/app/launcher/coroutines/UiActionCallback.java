/*
 * Dispatches on kind to one of nine small UI reactions, casting receiver, extra and the incoming
 * value to the types that kind needs. The kinds cover the game list's overlay flow, picking a
 * crosshair style, launching a game from the GFX tool, the main screen switch, and onboarding
 * permission requests. They also cover a language change, app-open ads, banner ads and the
 * recording permission. A receiver, extra or value of another type than its kind expects fails
 * with ClassCastException.
 */
package app.launcher.coroutines;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import com.ralbevio.launcher.GameSettingsFragment;
import com.ralbevio.launcher.GfxToolFragment;
import com.ralbevio.launcher.MainFragment;
import com.ralbevio.launcher.OnboardingActivity;
import com.ralbevio.launcher.R;
import com.ralbevio.launcher.SettingsFragment;

import java.util.Locale;

import ads.consent.AdsManager;
import ads.consent.BannerAdLoader;
import ads.consent.DispatchRunnable;
import androidx.appcompat.app.AlertDialog;
import com.ralbevio.launcher.PermissionList;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.settings.AppSettings;
import app.settings.ReplayHelper;
import app.overlay2.FloatingToast;
import app.overlay2.AppEntry;
import app.overlay2.PermissionChecker;
import com.ralbevio.launcher.PermissionItem;

public final class UiActionCallback implements Consumer {
    public final int kind;
    public final Object receiver;
    public final Object extra;

    public UiActionCallback(Object receiver, int kind, Object extra) {
        this.kind = kind;
        this.receiver = receiver;
        this.extra = extra;
    }

    @Override
    public final Object accept(Object value) {
        AppSettings fallback = null;
        switch (this.kind) {
            case 0:
                boolean proceed = (Boolean) value;
                DetectedGameAdapter adapter = (DetectedGameAdapter) receiver;
                // The lock is cleared before the result is checked, so even a false result leaves
                // the row tappable again.
                adapter.overlayPending = false;
                if (proceed) {
                    adapter.requestOverlayPermission((ApplicationInfo) extra);
                }
                return Unit.INSTANCE;
            case 1:
                String style = (String) value;
                Intrinsics.checkNotNullParameter(style, "it");
                ((AlertDialog) receiver).dismiss();
                GameSettingsFragment fragment = (GameSettingsFragment) extra;
                fragment.setCrosshairStyle(style);
                AppSettings settings = fragment.appSettings;
                if (settings != null) {
                    // With no existing settings, fragment.appSettings stays null; otherwise it is
                    // replaced by a copy carrying the chosen style.
                    fallback = AppSettings.copy(settings, false, style, 0, 0.0f, 0, 0, 0, 261119);
                }
                fragment.appSettings = fallback;
                fragment.updateCrosshairPreview();
                return Unit.INSTANCE;
            case 2:
                boolean launchNow = (Boolean) value;
                AppEntry gameInfo = (AppEntry) extra;
                GfxToolFragment fragment2 = (GfxToolFragment) receiver;
                if (launchNow) {
                    fragment2.getClass();
                    // A true result launches GameLaunchTask in the fragment's scope; false shows a
                    // confirm dialog whose positive button uses ConfirmClickListener kind 2 for
                    // the same game.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new GameLaunchTask(fragment2, gameInfo));
                    return Unit.INSTANCE;
                }
                Context context = fragment2.requireContext();
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context, 0);
                builder.setTitle(R.string.gfx_launch_confirm_title);
                builder.setMessage(R.string.gfx_launch_confirm_message);
                builder.setPositiveButton(R.string.gfx_launch_confirm_positive, new ConfirmClickListener(fragment2, gameInfo, 2));
                builder.setNegativeButton(R.string.gfx_launch_confirm_negative, null);
                builder.show();
                return Unit.INSTANCE;
            case 3:
                boolean enabled = (Boolean) value;
                MainFragment mainFragment = (MainFragment) receiver;
                // The switch is checked only when the fragment is ready and the result is true; a
                // false result changes nothing.
                if (mainFragment.isAdded() && enabled) {
                    ((CompoundButton) extra).setChecked(true);
                    MainFragment.enableAutoGameTurbo(mainFragment);
                }
                return Unit.INSTANCE;
            case 4:
                int index = ((Integer) value).intValue();
                PermissionList permissionList = ((OnboardingActivity) receiver).permissions;
                if (permissionList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("permissions");
                    throw null;
                }
                PermissionItem permissionItem = (PermissionItem) permissionList.get(index);
                String label = permissionItem.label;
                // Request codes follow the item's label: Record Audio 102, Display Over Other Apps
                // 101, Notifications Permission 100, Storage Access 103, App Usage Access 104. Any
                // other label at index 2 uses PermissionChecker.requestCodes[2], so that array
                // must cover every index in the list.
                int requestCode = 101;
                if (label.equals("Record Audio")) {
                    requestCode = 102;
                } else if (!label.equals("Display Over Other Apps")) {
                    requestCode = label.equals("Notifications Permission") ? 100 : label.equals("Storage Access") ? 103 : label.equals("App Usage Access") ? 104 : PermissionChecker.requestCodes[index].intValue();
                }
                permissionItem.action.invoke((OnboardingActivity) extra, Integer.valueOf(requestCode));
                return Unit.INSTANCE;
            case 5:
                String languageCode = (String) value;
                Intrinsics.checkNotNullParameter(languageCode, "languageCode");
                SettingsFragment settingsFragment = (SettingsFragment) receiver;
                SharedPreferences sharedPreferences = settingsFragment.requireContext().getSharedPreferences("app_settings", Context.MODE_PRIVATE);
                String storedLanguage = sharedPreferences.getString("app_language", "");
                // A stored null counts as empty, and the locale changes only when the chosen code
                // differs from the stored one; an empty code means the system's first locale.
                if (!(storedLanguage == null ? "" : storedLanguage).equals(languageCode)) {
                    Locale locale = languageCode.length() == 0 ? Resources.getSystem().getConfiguration().getLocales().get(0) : new Locale(languageCode);
                    sharedPreferences.edit().putString("app_language", languageCode).apply();
                    Configuration configuration = new Configuration(settingsFragment.getResources().getConfiguration());
                    configuration.setLocale(locale);
                    Locale.setDefault(locale);
                    settingsFragment.getResources().updateConfiguration(configuration, settingsFragment.getResources().getDisplayMetrics());
                    // The context created here is not kept; the visible change comes from
                    // updateConfiguration and the recreate below.
                    settingsFragment.requireContext().createConfigurationContext(configuration);
                }
                ((AlertDialog) extra).dismiss();
                // The dialog is dismissed and the activity recreated even when the language did
                // not change.
                settingsFragment.requireActivity().recreate();
                return Unit.INSTANCE;
            case 6:
                boolean allowed = ((Boolean) value).booleanValue();
                ResultSupplier resultSupplier = (ResultSupplier) receiver;
                if (!allowed) {
                    return Unit.INSTANCE;
                }
                AppOpenAdManager appOpenAdManager = AdsManager.appOpenAd;
                Activity activity = (Activity) extra;
                // When no app-open manager exists, one is created, stored and starts loading, and
                // this call returns without showing; a later true result finds it and runs
                // TaskRunnable kind 2 on the UI thread.
                if (appOpenAdManager == null) {
                    Application application = activity.getApplication();
                    Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
                    AppOpenAdManager newManager = new AppOpenAdManager();
                    AdsManager.appOpenAd = newManager;
                    newManager.loadAd(activity);
                    return Unit.INSTANCE;
                }
                activity.runOnUiThread(new TaskRunnable(activity, 2, resultSupplier));
                return Unit.INSTANCE;
            case 7:
                boolean showBanner = ((Boolean) value).booleanValue();
                FrameLayout layout = (FrameLayout) receiver;
                if (!showBanner) {
                    // A false result empties the container, removing any banner already shown.
                    layout.removeAllViews();
                    return Unit.INSTANCE;
                }
                BannerAdLoader loader = AdsManager.adGate;
                if (loader != null) {
                    Context bannerContext = (Context) extra;
                    Intrinsics.checkNotNullParameter(layout, "container");
                    // Off the main thread the banner load is posted to the loader's main handler;
                    // on it, the banner loads directly. With no loader, nothing happens.
                    if (!Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                        loader.mainHandler.post(new DispatchRunnable(loader, layout, bannerContext, 0));
                    } else {
                        BannerAdLoader.loadBanner(layout, bannerContext);
                    }
                }
                return Unit.INSTANCE;
            default:
                boolean granted = ((Boolean) value).booleanValue();
                Context permissionContext = (Context) receiver;
                if (granted) {
                    ReplayHelper.requestRecordingPermission(permissionContext, (String) extra);
                    return Unit.INSTANCE;
                }
                // When permission is refused, a debounced floating toast is shown instead of the
                // request.
                FloatingToast.showWithIcon(permissionContext, "Recording permissions required", 3, R.drawable.ic_replay);
                return Unit.INSTANCE;
        }
    }
}
