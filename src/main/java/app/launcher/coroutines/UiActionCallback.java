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
import builders.PermissionList;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import scope.CoroutineLauncher;
import app.settings.AppSettings;
import app.settings.ReplayHelper;
import app.overlay2.FloatingToast;
import app.overlay2.AppEntry;
import app.overlay2.PermissionChecker;
import utils.PermissionItem;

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
        Unit unit = Unit.INSTANCE;
        Object extra = this.extra;
        Object receiver = this.receiver;
        switch (this.kind) {
            case 0:
                boolean booleanValue = (Boolean) value;
                DetectedGameAdapter adapter = (DetectedGameAdapter) receiver;
                // The lock is cleared before the result is checked, so even a false result leaves
                // the row tappable again.
                adapter.overlayPending = false;
                if (booleanValue) {
                    adapter.requestOverlayPermission((ApplicationInfo) extra);
                }
                return unit;
            case 1:
                String s = (String) value;
                Intrinsics.checkNotNullParameter(s, "it");
                ((AlertDialog) receiver).dismiss();
                GameSettingsFragment fragment = (GameSettingsFragment) extra;
                fragment.setCrosshairStyle(s);
                AppSettings settings = fragment.appSettings;
                if (settings != null) {
                    // With no existing settings, fragment.appSettings stays null; otherwise it is
                    // replaced by a copy carrying the chosen style.
                    fallback = AppSettings.copy(settings, false, s, 0, 0.0f, 0, 0, 0, 261119);
                }
                fragment.appSettings = fallback;
                fragment.updateCrosshairPreview();
                return unit;
            case 2:
                boolean booleanValue2 = (Boolean) value;
                AppEntry gameInfo = (AppEntry) extra;
                GfxToolFragment fragment2 = (GfxToolFragment) receiver;
                if (booleanValue2) {
                    fragment2.getClass();
                    // A true result launches GameLaunchTask in the fragment's scope; false shows a
                    // confirm dialog whose positive button uses ConfirmClickListener kind 2 for
                    // the same game.
                    CoroutineLauncher.launch(androidx.lifecycle.P_2.d(fragment2), null, new GameLaunchTask(fragment2, gameInfo), 3);
                    return unit;
                }
                Context context = fragment2.requireContext();
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context, 0);
                builder.setTitle(R.string.gfx_launch_confirm_title);
                builder.setMessage(R.string.gfx_launch_confirm_message);
                builder.setPositiveButton(R.string.gfx_launch_confirm_positive, new ConfirmClickListener(fragment2, gameInfo, 2));
                builder.setNegativeButton(R.string.gfx_launch_confirm_negative, null);
                builder.show();
                return unit;
            case 3:
                boolean booleanValue3 = (Boolean) value;
                MainFragment fragment3 = (MainFragment) receiver;
                // The switch is checked only when the fragment is ready and the result is true; a
                // false result changes nothing.
                if (fragment3.isAdded() && booleanValue3) {
                    ((CompoundButton) extra).setChecked(true);
                    MainFragment.enableAutoGameTurbo(fragment3);
                }
                return unit;
            case 4:
                int intValue = ((Integer) value).intValue();
                PermissionList permissionList = ((OnboardingActivity) receiver).permissions;
                if (permissionList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("permissions");
                    throw null;
                }
                PermissionItem permissionItem = (PermissionItem) permissionList.get(intValue);
                String str = permissionItem.label;
                // Request codes follow the item's label: Record Audio 102, Display Over Other Apps
                // 101, Notifications Permission 100, Storage Access 103, App Usage Access 104. Any
                // other label at index 2 uses PermissionChecker.requestCodes[2], so that array
                // must cover every index in the list.
                int i = 101;
                if (str.equals("Record Audio")) {
                    i = 102;
                } else if (!str.equals("Display Over Other Apps")) {
                    i = str.equals("Notifications Permission") ? 100 : str.equals("Storage Access") ? 103 : str.equals("App Usage Access") ? 104 : PermissionChecker.requestCodes[intValue].intValue();
                }
                permissionItem.action.invoke((OnboardingActivity) extra, Integer.valueOf(i));
                return unit;
            case 5:
                String s2 = (String) value;
                Intrinsics.checkNotNullParameter(s2, "languageCode");
                SettingsFragment fragment4 = (SettingsFragment) receiver;
                SharedPreferences sharedPreferences = fragment4.requireContext().getSharedPreferences("app_settings", 0);
                String string = sharedPreferences.getString("app_language", "");
                // A stored null counts as empty, and the locale changes only when the chosen code
                // differs from the stored one; an empty code means the system's first locale.
                if (!(string == null ? "" : string).equals(s2)) {
                    Locale locale = s2.length() == 0 ? Resources.getSystem().getConfiguration().getLocales().get(0) : new Locale(s2);
                    sharedPreferences.edit().putString("app_language", s2).apply();
                    Configuration configuration = new Configuration(fragment4.getResources().getConfiguration());
                    configuration.setLocale(locale);
                    Locale.setDefault(locale);
                    fragment4.getResources().updateConfiguration(configuration, fragment4.getResources().getDisplayMetrics());
                    // The context created here is not kept; the visible change comes from
                    // updateConfiguration and the recreate below.
                    fragment4.requireContext().createConfigurationContext(configuration);
                }
                ((AlertDialog) extra).dismiss();
                // The dialog is dismissed and the activity recreated even when the language did
                // not change.
                fragment4.requireActivity().recreate();
                return unit;
            case 6:
                boolean booleanValue4 = ((Boolean) value).booleanValue();
                ResultSupplier resultSupplier = (ResultSupplier) receiver;
                if (!booleanValue4) {
                    return unit;
                }
                AppOpenAdManager appOpenAdManager = AdsManager.appOpenAd;
                Activity activity = (Activity) extra;
                // When no app-open manager exists, one is created, stored and starts loading, and
                // this call returns without showing; a later true result finds it and runs
                // TaskRunnable kind 2 on the UI thread.
                if (appOpenAdManager == null) {
                    Application application = activity.getApplication();
                    Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
                    AppOpenAdManager appOpenAdManager2 = new AppOpenAdManager();
                    AdsManager.appOpenAd = appOpenAdManager2;
                    appOpenAdManager2.loadAd(activity);
                    return unit;
                }
                activity.runOnUiThread(new TaskRunnable(activity, 2, resultSupplier));
                return unit;
            case 7:
                boolean booleanValue5 = ((Boolean) value).booleanValue();
                FrameLayout layout = (FrameLayout) receiver;
                if (!booleanValue5) {
                    // A false result empties the container, removing any banner already shown.
                    layout.removeAllViews();
                    return unit;
                }
                BannerAdLoader loader = AdsManager.adGate;
                if (loader != null) {
                    Context context2 = (Context) extra;
                    Intrinsics.checkNotNullParameter(layout, "container");
                    // Off the main thread the banner load is posted to the loader's main handler;
                    // on it, the banner loads directly. With no loader, nothing happens.
                    if (!Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                        loader.mainHandler.post(new DispatchRunnable(loader, layout, context2, 0));
                    } else {
                        BannerAdLoader.loadBanner(layout, context2);
                    }
                }
                return unit;
            default:
                boolean booleanValue6 = ((Boolean) value).booleanValue();
                Context context3 = (Context) receiver;
                if (booleanValue6) {
                    ReplayHelper.requestRecordingPermission(context3, (String) extra);
                    return unit;
                }
                // When permission is refused, a debounced floating toast is shown instead of the
                // request.
                FloatingToast.showWithIcon(context3, "Recording permissions required", 3, R.drawable.ic_replay);
                return unit;
        }
    }
}
