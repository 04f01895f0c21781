package com.ralbevio.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.time.Duration;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import com.ralbevio.launcher.crosshair.CrosshairService;
import com.ralbevio.launcher.database.AppDatabase;
import com.ralbevio.launcher.database.AppDatabaseReset;
import com.ralbevio.launcher.service.GameMonitorService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import app.settings.AppSettings;
import app.sheets.AllAppsSheet;
import premium.PremiumUpgradeDialog;

/** The main screen's jobs, each from MainActivity's start (issue 7). */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> controller;
    private final Opened opened = new Opened();

    @After
    public void reset() {
        q1.b_2.testPaid = false;
        CrosshairService.isRunning = false;
        opened.close();
        AppDatabaseReset.INSTANCE.reset();
    }

    private MainActivity start(boolean premium, boolean permissions) {
        q1.b_2.testPaid = premium;
        ShadowSettings.setCanDrawOverlays(permissions);
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(AppOpsManager.OP_GET_USAGE_STATS,
                android.os.Process.myUid(), app.getPackageName(), permissions ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1_000_000, 250_000, 250_000);
        app.getSharedPreferences("app_settings", 0).edit().putBoolean("onboarding_shown", true).apply();
        controller = opened.activity(Robolectric.buildActivity(MainActivity.class).setup());
        idle();
        return controller.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MainFragment mainFragment(MainActivity activity) {
        return (MainFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MainFragment).findFirst().get();
    }

    private static CompoundButton toggle(MainFragment fragment, boolean on) {
        CompoundButton turbo = fragment.requireView().findViewById(R.id.autoGameTurboOverlaySwitch);
        turbo.setChecked(on);
        idle();
        return turbo;
    }

    private void drainServices() {
        while (shadowOf(app).getNextStartedService() != null) {
        }
    }

    /** Saves the package's row with the crosshair switch on. */
    private void saveCrosshairOn(String packageName) throws InterruptedException {
        AppSettings row = new AppSettings(packageName, 50, 50, 50, false, false, false, false, "default", true, "1", -1, 1f, 255, 0, 0, false, false);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> AppDatabase.getInstance(app).appSettingsDao().saveSettings(row, continuation));
    }

    private boolean crosshairOn(String packageName) {
        try {
            return ((AppSettings) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> AppDatabase.getInstance(app).appSettingsDao().queryAppSettings(packageName, continuation))).enableCrosshair;
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private SharedPreferences settings() {
        return app.getSharedPreferences("app_settings", 0);
    }

    @Test
    public void turboSwitchWithoutPremiumRevertsAndOffersTheUpgradeOnce() {
        MainActivity activity = start(false, true);
        MainFragment fragment = mainFragment(activity);
        CompoundButton turbo = toggle(fragment, true);
        assertFalse(turbo.isChecked());
        assertTrue(turbo.isEnabled());
        PremiumUpgradeDialog dialog = (PremiumUpgradeDialog) activity.getSupportFragmentManager().findFragmentByTag("PremiumUpgradeDialog");
        assertNotNull(dialog);
        assertNotNull(dialog.requireArguments().getString("title"));
        toggle(fragment, true);
        assertEquals(1, activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof PremiumUpgradeDialog).count());
    }

    @Test
    public void turboSwitchWithPremiumAndPermissionsStartsAndStopsTheMonitor() {
        MainFragment fragment = mainFragment(start(true, true));
        drainServices();
        CompoundButton turbo = toggle(fragment, true);
        assertTrue(turbo.isChecked());
        assertTrue(settings().getBoolean("auto_game_turbo_enabled", false));
        assertEquals(GameMonitorService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        toggle(fragment, false);
        assertFalse(settings().getBoolean("auto_game_turbo_enabled", true));
        assertEquals(GameMonitorService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void turboSwitchWithPremiumButNoPermissionsRevertsAndOpensTheSetupDialog() {
        settings().edit().putBoolean("auto_game_turbo_enabled", true).apply();
        MainActivity activity = start(true, false);
        assertEquals(View.VISIBLE, activity.warningBanner.getVisibility());
        int dialogs = ShadowDialog.getShownDialogs().size();
        activity.warningBanner.performClick();
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
        CompoundButton turbo = toggle(mainFragment(activity), true);
        assertFalse(turbo.isChecked());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void gaugesShowMemoryAndBatteryFromTheSystem() {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 8L << 30;
        memory.availMem = 3L << 30;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 45).putExtra(BatteryManager.EXTRA_SCALE, 100));
        View view = mainFragment(start(false, true)).requireView();
        assertEquals("62%", ((TextView) view.findViewById(R.id.textRamPercentage)).getText().toString());
        assertEquals("75%", ((TextView) view.findViewById(R.id.textPercentageStorage)).getText().toString());
        assertEquals("45%", ((TextView) view.findViewById(R.id.textPercentageBattery)).getText().toString());
    }

    @Test
    public void statsButtonOpensTheDetailedStats() throws Exception {
        MainActivity activity = start(false, true);
        mainFragment(activity).requireView().findViewById(R.id.statsButton).performClick();
        idle();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.overlayContainer);
        assertTrue(shown instanceof DetailedStatsFragment);
        TextView total = shown.requireView().findViewById(R.id.ram_total_text);
        Await.until(Duration.ZERO, 20, () -> total.getText().length() > 0);
        assertTrue(total.getText().toString().startsWith("Total RAM: "));
        TextView free = shown.requireView().findViewById(R.id.storage_available_text);
        assertEquals("Available Storage: 976 MB", free.getText().toString());
        // the diagonal in inches: pixels over dots per inch
        TextView size = shown.requireView().findViewById(R.id.screen_size_text);
        Await.until(Duration.ZERO, 20, () -> size.getText().length() > 0);
        android.util.DisplayMetrics metrics = new android.util.DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        double inches = Math.hypot(metrics.widthPixels / metrics.xdpi, metrics.heightPixels / metrics.ydpi);
        assertEquals("Screen Size: " + String.format("%.2f", inches) + " inches", size.getText().toString());
    }

    @Test
    public void firstRunTutorialShowsTheTuneAndGfxStepsOnceAndRecordsThem() throws Exception {
        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.game";
        game.applicationInfo = new ApplicationInfo();
        game.applicationInfo.packageName = game.packageName;
        shadowOf(app.getPackageManager()).installPackage(game);
        ComponentName main = new ComponentName(game.packageName, "com.example.game.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
        MainActivity activity = start(false, true);
        ViewGroup content = activity.findViewById(android.R.id.content);
        Await.until(Duration.ofMillis(20), 10, () -> content.getChildCount() == 2);
        content.getChildAt(1).performClick();
        assertEquals(2, content.getChildCount());
        content.getChildAt(1).performClick();
        assertEquals(1, content.getChildCount());
        SharedPreferences seen = app.getSharedPreferences("tutorial_prefs", 0);
        assertTrue(seen.getBoolean("has_seen_boost_tutorial", false) && seen.getBoolean("has_seen_gfx_tutorial", false));
        controller.close();
        activity = start(false, true);
        // the tutorial starts once the game's Tune button is shown; past that, it would have shown
        MainFragment page = mainFragment(activity);
        Await.until(Duration.ofMillis(20), 10, () -> page.recyclerView.findViewHolderForAdapterPosition(0) != null
                && page.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.action_button) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(1, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
    }

    @Test
    public void mainButtonsOpenAllAppsAndTheUpgradeScreen() {
        MainActivity activity = start(false, true);
        MainFragment fragment = mainFragment(activity);
        fragment.requireView().findViewById(R.id.allAppsButton).performClick();
        idle();
        assertTrue(fragment.getChildFragmentManager().findFragmentByTag("AllAppsBottomSheet") instanceof AllAppsSheet);
        fragment.requireView().findViewById(R.id.gfxToolButton).performClick();
        idle();
        assertEquals(1, activity.viewPager.getCurrentItem());
        fragment.requireView().findViewById(R.id.premiumButton).performClick();
        idle();
        assertEquals(UpgradeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void premiumStateDrivesMenuItemAndBackTwiceExits() {
        MainActivity activity = start(false, false);
        assertTrue(activity.premiumHidden);
        assertFalse(activity.topAppBar.getMenu().findItem(R.id.action_premium).isVisible());
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(activity.isFinishing());
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void premiumUserAfterGamesGetsNoPromptAndTheCountRestarts() {
        app.getSharedPreferences("review_preferences", 0).edit().putInt("game_play_count", 3).apply();
        MainActivity activity = start(true, true);
        assertFalse(activity.premiumHidden);
        assertTrue(activity.topAppBar.getMenu().findItem(R.id.action_premium).isVisible());
        assertEquals(View.GONE, activity.warningBanner.getVisibility());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("PremiumUpgradeDialog"));
        assertEquals(0, activity.reviewPrefs.preferences.getInt("game_play_count", -1));
    }

    @Test
    public void crosshairButtonStopsTheRunningCrosshairOrStartsItForTheLastGame() throws Exception {
        MainFragment fragment = mainFragment(start(false, true));
        View button = fragment.requireView().findViewById(R.id.crosshairButton);
        drainServices();
        CrosshairService.currentPackage = "com.example.game";
        saveCrosshairOn("com.example.game");
        saveCrosshairOn(app.getPackageName());
        button.performClick();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals("com.example.game", started.getStringExtra(CrosshairService.EXTRA_PACKAGE));
        // the crosshair runs alone (no overlay): the button's broadcast stops it
        ServiceController<CrosshairService> crosshair = Robolectric.buildService(CrosshairService.class, started).create().startCommand(0, 1);
        assertTrue(CrosshairService.isRunning);
        Await.until(Duration.ZERO, 10, () -> crosshair.get().getCrosshairView() != null);
        button.performClick();
        assertEquals(View.GONE, button.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertTrue(shadowOf(crosshair.get()).isStoppedBySelf());
        crosshair.destroy();
        assertFalse(CrosshairService.isRunning);
        // the stop's sync clears the launcher's own row; a later tap starts the game's crosshair again
        Await.until(Duration.ZERO, 10, () -> !crosshairOn(app.getPackageName()));
        button.performClick();
        CrosshairService again = opened.service(Robolectric.buildService(CrosshairService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1)).get();
        Await.until(Duration.ZERO, 10, () -> !Shadow.<ShadowWindowManagerImpl>extract(again.windowManager).getViews().isEmpty());
    }
}
