/*
 * The launcher activity: the main screen with its toolbar, the page pager with the mainNavigation
 * tabs, the warning banner, the ad banner container and the overlay container. Tasks and callbacks
 * reach these views through the public fields.
 */
package com.ralbevio.launcher;

import android.content.pm.ApplicationInfo;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import app.launcher.coroutines.AppListProvider;
import app.launcher.coroutines.GenericActionHandler;
import app.launcher.coroutines.LoadInstalledAppsCoroutine;
import app.launcher.coroutines.MainActivityStartupTask;
import kotlin.Unit;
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
    public app.settings.ReviewPrefs reviewPrefs;
    /** True while the user is not premium: the premium menu item is hidden and ads are set up. */
    public boolean premiumHidden;
    /** Set by the first back press; MainActivityTask mode 1 clears it 2 s later. */
    public boolean exitPending;
    /** One-shot: the next page selection shows no interstitial. */
    public boolean skipNextInterstitial;
    /** Set once the startup games load has run. */
    public boolean startupLoadDone;
    public List<ApplicationInfo> cachedItems;
    /** The installed games, replayed to each new collector (MainFragment's list). */
    public final MutableSharedFlow<List<ApplicationInfo>> gamesFlow =
            SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.SUSPEND);

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        this.topAppBar = findViewById(R.id.topAppBar);
        setSupportActionBar(this.topAppBar);
        this.viewPager = findViewById(R.id.viewPager);
        this.mainNavigation = findViewById(R.id.mainNavigation);
        this.bannerContainer = findViewById(R.id.bannerContainer);
        this.overlayContainer = findViewById(R.id.overlayContainer);
        this.warningBanner = findViewById(R.id.warningBanner);
        // A screen restored over the pages (after a recreate) stays in view.
        Fragment restored = getSupportFragmentManager().findFragmentById(R.id.overlayContainer);
        if (restored != null && restored.isAdded()) {
            this.overlayContainer.setVisibility(View.VISIBLE);
        }
        this.topAppBar.setNavigationOnClickListener(new app.launcher.coroutines.MainActivityClickListener(this, 1));
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this.appForeground);
        this.reviewPrefs = new app.settings.ReviewPrefs(this);
        this.inAppReviewManager = new app.settings.SettingsManager(this);
        getOnBackPressedDispatcher().addCallback(this, new app.launcher.coroutines.ObserverRegistry(this));
        this.warningBanner.setOnClickListener(new app.launcher.coroutines.MainActivityClickListener(this, 3));
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content), new GenericActionHandler(0));
        MainPagesAdapter.attach(this);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new MainActivityStartupTask(this).run(continuation));
        // The banner follows AdsManager's ad flow state (set once the ads SDK has started).
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> app.launcher.coroutines.StartupCoroutineKt.startupCoroutine(this, continuation));
        if (bundle == null) {
            requestPermissionsFor(getIntent());
        }
        // The permission walk-through, once, at the app's first start.
        android.content.SharedPreferences settings = getSharedPreferences("app_settings", Context.MODE_PRIVATE);
        if (!settings.getBoolean("onboarding_shown", false)) {
            settings.edit().putBoolean("onboarding_shown", true).apply();
            startActivity(new Intent(this, OnboardingActivity.class));
        }
    }

    @Override
    protected void onDestroy() {
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(this.appForeground);
        super.onDestroy();
    }

    /** Each time the app comes back to the foreground: the app-open ad, for a user who is not premium (kind 6). */
    private final DefaultLifecycleObserver appForeground = new DefaultLifecycleObserver() {
        private boolean inBackground;

        @Override
        public void onStop(LifecycleOwner owner) {
            this.inBackground = true;
        }

        @Override
        public void onStart(LifecycleOwner owner) {
            if (this.inBackground) {
                this.inBackground = false;
                ads.consent.AdsManager.checkAdsAllowed(MainActivity.this,
                        new app.launcher.coroutines.UiActionCallback(new app.launcher.coroutines.ResultSupplier(0), 6, MainActivity.this));
            }
        }
    };

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        requestPermissionsFor(intent);
    }

    /** ReplayHelper opens this activity with LAUNCH_PERMISSIONS when recording lacks permissions away from an activity. */
    private void requestPermissionsFor(Intent intent) {
        if (intent != null && (getPackageName() + ".LAUNCH_PERMISSIONS").equals(intent.getAction())) {
            ReplayHelper.requestRecordingPermission(this, intent.getStringExtra("packageName"));
        }
    }

    // The system's answers to the setup dialog's permission requests.
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        app.overlay2.PermissionChecker.INSTANCE.onRequestPermissionsResult(grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Premium state first (menu item, ads), then, while Auto Game Turbo is on, the permission
        // warning banner or game monitoring.
        checkPremium(new app.launcher.coroutines.InstantReplayPermissionCallback((kotlin.jvm.functions.Function1) value -> {
            new app.launcher.coroutines.MainStateCallback(this, 0).invoke(value);
            return new app.launcher.coroutines.MainStateCallback(this, 3)
                    .invoke(getSharedPreferences("app_settings", Context.MODE_PRIVATE).getBoolean("auto_game_turbo_enabled", false));
        }, 4));
        // After a few games played: the upsell or the in-app review (none for premium users).
        if (this.reviewPrefs.preferences.getInt("game_play_count", 0) >= 3) {
            checkPremium(value -> new app.launcher.coroutines.MainStateCallback(this, 2).invoke(value));
        }
    }

    private void checkPremium(kotlin.jvm.functions.Function1 callback) {
        h4.b_2 builder = new h4.b_2(this);
        builder.b();
        builder.c = new D3.J_2(6);
        q1.b_2 client = builder.a();
        client.g(new l1.k(client, callback));
    }

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        menu.findItem(R.id.action_premium).setVisible(!this.premiumHidden);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        if (item.getItemId() == R.id.action_premium) {
            startActivity(new Intent(this, UpgradeActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_settings) {
            showFragment(new SettingsFragment(), true);
            return true;
        }
        if (item.getItemId() == R.id.action_landscape_launcher || item.getItemId() == R.id.action_ad_inspector) {
            new app.launcher.coroutines.MainActivityClickListener(this, item.getItemId() == R.id.action_ad_inspector ? 0 : 2).onClick(null);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Ads are set up (consent, then the ads SDK) for a user who is not premium. */
    public final void setupAdConsent() {
        androidx.lifecycle.LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ads.consent.CheckConsentStatusCoroutine(this, scope, null));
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
            activity.getSupportFragmentManager().beginTransaction().remove(shown).commitAllowingStateLoss();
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
