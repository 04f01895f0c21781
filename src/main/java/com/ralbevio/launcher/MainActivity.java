/*
 * The launcher activity: the main screen with its toolbar, the page pager with the mainNavigation
 * tabs, the warning banner, the ad banner container and the overlay container. Tasks and callbacks
 * reach these views through the public fields.
 */
package com.ralbevio.launcher;

import android.content.pm.ApplicationInfo;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import app.launcher.coroutines.AppListProvider;
import app.launcher.coroutines.GenericActionHandler;
import app.launcher.coroutines.LoadInstalledAppsCoroutine;
import app.launcher.coroutines.MainActivityStartupTask;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import app.settings.ReplayHelper;

public final class MainActivity extends AppCompatActivity {
    public static int DEFAULT_VALUE;

    public MaterialToolbar topAppBar;
    public ViewPager2 viewPager;
    public TabLayout mainNavigation;
    public FrameLayout bannerContainer;
    public View overlayContainer;
    public View warningBanner;
    public app.settings.SettingsManager inAppReviewManager;
    public prefs.ReviewPrefs reviewPrefs;
    /** One-shot: the next page selection shows no interstitial. */
    public boolean isBannerShown;
    /** Set once the startup games load has run. */
    public boolean hasPendingAction;
    public List<ApplicationInfo> cachedItems;
    /** The installed games, replayed to each new collector (MainFragment's list). */
    public final MutableSharedFlow<List<ApplicationInfo>> stateFlowCollector =
            SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.SUSPEND);

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        this.topAppBar = (MaterialToolbar) findViewById(R.id.topAppBar);
        setSupportActionBar(this.topAppBar);
        this.viewPager = (ViewPager2) findViewById(R.id.viewPager);
        this.mainNavigation = (TabLayout) findViewById(R.id.mainNavigation);
        this.bannerContainer = (FrameLayout) findViewById(R.id.bannerContainer);
        this.overlayContainer = findViewById(R.id.overlayContainer);
        this.warningBanner = findViewById(R.id.warningBanner);
        this.reviewPrefs = new prefs.ReviewPrefs(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content), new GenericActionHandler(0));
        MainPagesAdapter.attach(this);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new MainActivityStartupTask(this).run((Continuation) continuation));
    }

    /** Offers the upgrade through PremiumUpgradeDialog (the post-game upsell). */
    public final void showPremiumUpgradeDialog() {
        premium.PremiumUpgradeDialog dialog = new premium.PremiumUpgradeDialog();
        Bundle args = new Bundle();
        args.putString("title", getString(R.string.dialog_premium_upgrade_title));
        args.putString("message", getString(R.string.dialog_premium_upgrade_message_intro));
        dialog.setArguments(args);
        dialog.show(getSupportFragmentManager(), "PremiumUpgradeDialog");
    }

    public final void selectPage(int page) {
        this.viewPager.setCurrentItem(page);
    }

    /** Shows a screen over the pages, in overlayContainer. */
    public final void showFragment(Fragment fragment, boolean addToBackStack) {
        this.overlayContainer.setVisibility(View.VISIBLE);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(R.id.overlayContainer, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    public static void closeOverlay(MainActivity activity) {
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.overlayContainer);
        if (shown != null) {
            activity.getSupportFragmentManager().beginTransaction().remove(shown).commit();
        }
        activity.overlayContainer.setVisibility(View.GONE);
    }

    /** The installed apps with a launcher entry, one per package, sorted by label. */
    public static List<ApplicationInfo> getInstalledGames(MainActivity activity) {
        List<ApplicationInfo> games = (List<ApplicationInfo>) new LoadInstalledAppsCoroutine(new AppListProvider(activity), null)
                .invokeSuspend(Unit.INSTANCE);
        games.sort(new ApplicationInfo.DisplayNameComparator(activity.getPackageManager()));
        return games;
    }

    // Screen-capture consent for instant replay (request code 1001) comes back here.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ReplayHelper.onRecordingResult(this, requestCode, resultCode, data, ReplayHelper.packageName);
    }
}
