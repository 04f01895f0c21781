/*
 * Robolectric tests that install fake launchable packages into the shadow package manager, start
 * MainActivity from the app's own launcher intent, and check three things: the game list on page
 * f0, label search on page f3, and what the Tune button does under different permission states.
 * start() is the common entry: it installs two games, marks onboarding as shown and builds the
 * activity through opened, which tearDown closes after each test. Waits go through Await.until
 * with no clock movement and 10 ms real pauses, so background loading threads get time while the
 * main looper is only drained.
 */
package com.ralbevio.launcher;

import java.time.Duration;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Process;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralbevio.launcher.service.TurboOverlayService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import app.launcher.coroutines.GameListFragment;

/** The main screen's detected games, the searchable game list and Tune, started from the launcher intent. */
@RunWith(RobolectricTestRunner.class)
public class DetectedGamesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Opened opened = new Opened();

    @After
    public void tearDown() {
        opened.close();
    }

    /**
     * Registers a package with a label and a launcher activity named <package>.Main, so it
     * resolves for ACTION_MAIN with CATEGORY_LAUNCHER the way an installed app does; the intent
     * filter is what a launcher-intent query matches, so the activity alone would not be listed.
     */
    private void installGame(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(context.getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(main, filter);
    }

    private MainActivity start() {
        installGame("com.example.alpha", "Alpha Strike");
        installGame("com.example.beta", "Beta Racer");
        // The onboarding_shown flag is written to app_settings before the activity is built, so
        // the value is present from the first moment the activity runs.
        context.getSharedPreferences("app_settings", 0).edit().putBoolean("onboarding_shown", true).apply();
        // The app's own launch intent makes MainActivity start with the ACTION_MAIN and
        // CATEGORY_LAUNCHER intent a home screen would send; getLaunchIntentForPackage returns
        // null if the app declares no launcher activity.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return opened.activity(Robolectric.buildActivity(MainActivity.class, intent).setup()).get();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Duration.ZERO makes each try a plain idle of the main looper without moving its clock,
        // and the 10 ms real pause lets background threads progress between checks.
        Await.until(Duration.ZERO, 10, condition);
    }

    /**
     * Keeps the list's order, so indexOf on the result gives adapter positions, which tuneButton
     * relies on.
     */
    private static List<String> packages(List<ApplicationInfo> apps) {
        List<String> names = new ArrayList<>();
        for (ApplicationInfo app : apps) {
            names.add(app.packageName);
        }
        return names;
    }

    private MainFragment mainPage(MainActivity activity) throws InterruptedException {
        // The page tagged f0 may not exist right after setup, so its presence is awaited before
        // the cast; the second wait makes sure the list is shown before the adapter's content is
        // read.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("f0") != null);
        MainFragment page = (MainFragment) activity.getSupportFragmentManager().findFragmentByTag("f0");
        waitFor(() -> page.recyclerView.getVisibility() == View.VISIBLE);
        return page;
    }

    @Test
    public void mainPageListsInstalledGamesAndPullToRefreshReloads() throws Exception {
        MainFragment page = mainPage(start());
        List<String> listed = packages(page.gameAdapter.getCurrentList());
        assertTrue(listed.containsAll(List.of("com.example.alpha", "com.example.beta")));
        // Checks order as well as presence: Alpha Strike must come before Beta Racer.
        assertTrue(listed.indexOf("com.example.alpha") < listed.indexOf("com.example.beta"));
        assertEquals(View.GONE, page.progressText.getVisibility());

        // Gamma is installed only after the first load, so seeing it later proves the refresh
        // reloaded from the package manager.
        installGame("com.example.gamma", "Gamma Quest");
        SwipeRefreshLayout refresh = page.swipeRefreshLayout;
        // Refreshing is set by hand first; the isRefreshing check at the end then shows that the
        // reload turned the spinner off itself.
        refresh.setRefreshing(true);
        // SwipeRefreshLayout offers no public call that fires its listener, so the private
        // mListener field is read by reflection and invoked directly, as a pull gesture would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        waitFor(() -> packages(page.gameAdapter.getCurrentList()).contains("com.example.gamma"));
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void gameListSearchFiltersByLabel() throws Exception {
        MainActivity activity = start();
        // Tab index 3 opens the game list page, which is then found by tag f3.
        activity.mainNavigation.getTabAt(3).select();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("f3") != null);
        GameListFragment list = (GameListFragment) activity.getSupportFragmentManager().findFragmentByTag("f3");
        waitFor(() -> list.recyclerView.getVisibility() == View.VISIBLE);
        assertTrue(packages(list.adapter.getCurrentList()).contains("com.example.beta"));

        ((EditText) list.searchEditText).setText("ALPHA");
        waitFor(() -> packages(list.adapter.getCurrentList()).equals(List.of("com.example.alpha")));
    }

    private View tuneButton(MainFragment page, String packageName) {
        int position = packages(page.gameAdapter.getCurrentList()).indexOf(packageName);
        // A RecyclerView creates its rows only during layout, so the list is measured and laid out
        // in a 1000 by 4000 box here; without it findViewHolderForAdapterPosition returns null, as
        // it also does when the package is not listed and the position is -1.
        page.recyclerView.measure(0, 0);
        page.recyclerView.layout(0, 0, 1000, 4000);
        RecyclerView.ViewHolder row = page.recyclerView.findViewHolderForAdapterPosition(position);
        View button = row.itemView.findViewById(R.id.action_button);
        // Also checks that the row's button reads Tune, so the click that follows lands on that
        // action.
        assertEquals(context.getString(R.string.tune), ((TextView) button).getText().toString());
        return button;
    }

    @Test
    public void tuneWithPermissionsLaunchesTheGameWithTheOverlay() throws Exception {
        // Both the overlay check and the usage-stats app-op are granted, so Tune is expected to go
        // straight to launching the game.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf((AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE))
                .setMode("android:get_usage_stats", Process.myUid(), context.getPackageName(), AppOpsManager.MODE_ALLOWED);
        MainActivity activity = start();
        tuneButton(mainPage(activity), "com.example.alpha").performClick();

        // peek leaves the started intent in place, so the wait can check it again on each try
        // while the launch work finishes.
        waitFor(() -> {
            Intent started = shadowOf(activity).peekNextStartedActivity();
            return started != null && "com.example.alpha".equals(started.getComponent().getPackageName());
        });
        List<Intent> services = new ArrayList<>();
        // Drains every service started on the application, emptying the shadow's queue, so the
        // overlay start is found wherever it falls in the order.
        for (Intent service; (service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            services.add(service);
        }
        // the overlay is started for the game that Tune launches
        assertTrue(services.stream().anyMatch(s -> TurboOverlayService.class.getName().equals(s.getComponent().getClassName())
                && "com.example.alpha".equals(s.getStringExtra("package_name"))));
    }

    @Test
    public void tuneWithOverlayPermissionMissingShowsTheSetupDialog() throws Exception {
        // With drawing over other apps denied, Tune is expected to stop at the setup dialog, which
        // is why no started activity is expected at the end.
        ShadowSettings.setCanDrawOverlays(false);
        MainActivity activity = start();
        tuneButton(mainPage(activity), "com.example.beta").performClick();

        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Asserted non-null first, so a dialog without a title fails with a clear assertion
        // instead of a NullPointerException on the next line.
        assertNotNull(dialog.findViewById(androidx.appcompat.R.id.alertTitle));
        assertEquals(activity.getString(R.string.multi_overlay_permission_prompt),
                ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(null, shadowOf(activity).peekNextStartedActivity());
    }

    @Test
    public void tuneWithUsageAccessMissingShowsItsRowWhoseGrantOpensUsageAccessSettings() throws Exception {
        // as on a device: overlay and audio granted, the usage app-op not allowed and PACKAGE_USAGE_STATS not granted
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS);
        shadowOf((AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE))
                .setMode("android:get_usage_stats", Process.myUid(), context.getPackageName(), AppOpsManager.MODE_ERRORED);
        // getInternalMutablePackageInfo gives the package's stored info, so dropping
        // PACKAGE_USAGE_STATS from requestedPermissions changes what is later reported for this
        // app.
        PackageInfo self = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName());
        self.requestedPermissions = Arrays.stream(self.requestedPermissions)
                .filter(permission -> !permission.equals(Manifest.permission.PACKAGE_USAGE_STATS)).toArray(String[]::new);
        MainActivity activity = start();
        tuneButton(mainPage(activity), "com.example.alpha").performClick();

        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Climbs three parents from the first row's title to the dialog's RecyclerView; this
        // depends on the title sitting two levels below the row's root view.
        RecyclerView rows = (RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.permission_title).getParent().getParent().getParent();
        // Exactly one row: with overlay, audio and notifications granted, only usage access is
        // left missing.
        assertEquals(1, rows.getChildCount());
        assertEquals(context.getString(R.string.usagestats_required),
                ((TextView) rows.getChildAt(0).findViewById(R.id.permission_title)).getText().toString());
        rows.getChildAt(0).findViewById(R.id.permission_grant_button).performClick();
        // The intent is read from the for-result queue, so the grant button is expected to use
        // startActivityForResult.
        assertEquals("android.settings.USAGE_ACCESS_SETTINGS", shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }
}
