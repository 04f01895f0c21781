package com.ralbevio.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import app.launcher.coroutines.AppListViewHolder;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class LandscapeLauncherActivityTest {
    private final Map<String, Drawable> icons = new HashMap<>();
    private final Opened opened = new Opened();

    @Before
    public void installGames() {
        for (String name : new String[] {"Charlie", "Alpha", "Bravo"}) {
            install("test.game." + name.toLowerCase(), name, ApplicationInfo.CATEGORY_GAME);
        }
        install("test.tool.notes", "Notes", ApplicationInfo.CATEGORY_PRODUCTIVITY);
    }

    @After
    public void tearDown() {
        opened.close();
    }

    private void install(String packageName, String label, int category) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = packageName;
        app.nonLocalizedLabel = label;
        app.category = category;
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = packageName;
        activity.name = packageName + ".Main";
        activity.applicationInfo = app;
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = app;
        pm.installPackage(info);
        pm.addOrUpdateActivity(activity);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(new ComponentName(packageName, activity.name), filter);
        Drawable icon = new ColorDrawable(icons.size() + 1);
        pm.setApplicationIcon(packageName, icon);
        icons.put(packageName, icon);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        Await.until(Duration.ofMillis(20), 10, done);
    }

    private static List<String> shown(LandscapeLauncherActivity activity) {
        List<String> packages = new ArrayList<>();
        for (Object app : activity.appListAdapter.getCurrentList()) {
            packages.add(((ApplicationInfo) app).packageName);
        }
        return packages;
    }

    private static AppListViewHolder tile(LandscapeLauncherActivity activity, int position) {
        return (AppListViewHolder) activity.gameGridRecyclerView.findViewHolderForAdapterPosition(position);
    }

    private static LandscapeLauncherActivity started(ActivityController<LandscapeLauncherActivity> controller)
            throws InterruptedException {
        LandscapeLauncherActivity activity = controller.get();
        waitFor(() -> activity.appListAdapter.getItemCount() > 0 && tile(activity, 0) != null
                && activity.backgroundImage.getDrawable() != null);
        return activity;
    }

    private static void selectCategory(LandscapeLauncherActivity activity, int position) throws InterruptedException {
        RecyclerView.ViewHolder row = activity.categoryRecyclerView.findViewHolderForAdapterPosition(position);
        row.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void gamesShowUnderAllAndDpadMovesFocusWithTheBackground() throws InterruptedException {
        RuntimeEnvironment.getApplication().getSharedPreferences("app_settings", 0).edit().putBoolean("onboarding_shown", true).apply();
        Intent launch;
        try (ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup()) {
            shadowOf(main.get()).clickMenuItem(R.id.action_landscape_launcher);
            launch = shadowOf(main.get()).getNextStartedActivity();
        }
        LandscapeLauncherActivity activity = started(opened.activity(Robolectric.buildActivity(LandscapeLauncherActivity.class, launch).setup()));

        assertEquals("all", activity.currentFilter);
        assertEquals(List.of("test.game.alpha", "test.game.bravo", "test.game.charlie"), shown(activity));
        assertEquals("Alpha", tile(activity, 0).labelView.getText().toString());
        assertSame(icons.get("test.game.alpha"), activity.backgroundImage.getDrawable());

        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        waitFor(() -> tile(activity, 1).itemView.hasFocus());
        assertEquals(1, activity.gameFocusIndex);
        assertSame(icons.get("test.game.bravo"), activity.backgroundImage.getDrawable());

        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        waitFor(() -> tile(activity, 0).itemView.hasFocus());
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        waitFor(() -> activity.categoryRecyclerView.findViewHolderForAdapterPosition(0).itemView.hasFocus());
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        waitFor(() -> activity.categoryRecyclerView.findViewHolderForAdapterPosition(1).itemView.hasFocus());
        assertEquals("favorites", activity.currentFilter);
    }

    @Test
    public void connectivityIconsFollowTheNetworkCallbacks() {
        LandscapeLauncherActivity activity = opened.activity(Robolectric.buildActivity(LandscapeLauncherActivity.class).setup()).get();
        ConnectivityManager cm = activity.getSystemService(ConnectivityManager.class);
        Network network = cm.getActiveNetwork();
        shadowOf(cm).setNetworkCapabilities(network, capabilities(NetworkCapabilities.TRANSPORT_WIFI));
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onCapabilitiesChanged(network, capabilities(NetworkCapabilities.TRANSPORT_CELLULAR));
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.primaryStateIcon.getVisibility());
        assertEquals(View.VISIBLE, activity.secondaryStateIcon.getVisibility());

        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onLost(network);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, activity.primaryStateIcon.getVisibility());
        assertEquals(View.VISIBLE, activity.secondaryStateIcon.getVisibility());
    }

    private static NetworkCapabilities capabilities(int transport) {
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(transport);
        return capabilities;
    }

    @Test
    public void favouriteToggledShowsUnderFavouritesAfterARestart() throws InterruptedException {
        ActivityController<LandscapeLauncherActivity> controller =
                opened.activity(Robolectric.buildActivity(LandscapeLauncherActivity.class).setup());
        LandscapeLauncherActivity activity = started(controller);
        tile(activity, 1).checkView.performClick();
        waitFor(() -> activity.favoriteGames.size() == 1);

        controller.recreate();
        LandscapeLauncherActivity restarted = started(controller);
        selectCategory(restarted, 1);
        assertEquals("favorites", restarted.currentFilter);
        waitFor(() -> shown(restarted).equals(List.of("test.game.bravo")));
    }

    @Test
    public void launchFiresTheGameAndPutsItFirstUnderRecents() throws InterruptedException {
        LandscapeLauncherActivity activity = started(opened.activity(Robolectric.buildActivity(LandscapeLauncherActivity.class).setup()));
        tile(activity, 2).itemView.performClick();
        assertEquals("test.game.charlie", shadowOf(activity).getNextStartedActivity().getPackage());
        waitFor(() -> activity.recentGames.size() == 1);
        tile(activity, 0).itemView.performClick();
        assertEquals("test.game.alpha", shadowOf(activity).getNextStartedActivity().getPackage());
        waitFor(() -> activity.recentGames.size() == 2);

        selectCategory(activity, 2);
        waitFor(() -> shown(activity).equals(List.of("test.game.alpha", "test.game.charlie")));
    }

    @Test
    public void recentsKeepTheTenLatestLaunches() throws InterruptedException {
        for (int i = 0; i < 9; i++) {
            install("test.game.extra" + i, "Extra " + i, ApplicationInfo.CATEGORY_GAME);
        }
        LandscapeLauncherActivity activity = started(opened.activity(Robolectric.buildActivity(LandscapeLauncherActivity.class).setup()));
        List<ApplicationInfo> games = new ArrayList<>(activity.games);
        for (ApplicationInfo game : games) {
            activity.onAppChosen(game);
            waitFor(() -> !activity.recentGames.isEmpty() && activity.recentGames.get(0).packageName.equals(game.packageName));
        }
        assertEquals(10, activity.recentGames.size());
        assertEquals(games.get(2).packageName, activity.recentGames.get(9).packageName);
    }
}
