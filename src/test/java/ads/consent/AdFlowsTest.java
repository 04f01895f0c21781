/*
 * Robolectric tests of the ad flow as it runs through MainActivity. Each test first resets
 * AdsManager's static fields, then starts the activity and runs the main looper until a condition
 * on that state or on the views holds, and only then asserts. The cases cover the path from
 * consent at startup to a shown banner, and the rewarded gate running its action and then
 * reloading. They also cover a failed interstitial load not holding the flow up, the app-open ad
 * when the app returns to the foreground and its absence once testPaid is set, and the ad
 * inspector menu item.
 */
package ads.consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

import androidx.startup.InitializationProvider;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.ralbevio.launcher.Await;
import com.ralbevio.launcher.MainActivity;

import java.time.Duration;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdFlowsTest {
    /**
     * Kept so close() can tear the activity down after each test.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void freshAdsState() {
        // AdsManager keeps process-wide state; each test starts as a new process would.
        AdsManager.consentInformation = null;
        AdsManager.canRequestAds = false;
        AdsManager.consentChecked = false;
        AdsManager.consentFormPending = false;
        AdsManager.interstitialAd = null;
        AdsManager.rewardedInterstitialAd = null;
        AdsManager.appOpenAd = null;
        AdsManager.interstitialLoading = false;
        AdsManager.rewardedLoading = false;
        AdsManager.adGate = null;
        AdsManager.adsEnabled = false;
        // The two flow states are reset as well, since the first test asserts that adFlowState
        // becomes TRUE.
        AdsManager.consentFlowState.setValue(false);
        AdsManager.adFlowState.setValue(false);
    }

    @After
    public void close() {
        // Null when a test fails before it starts the activity.
        if (controller != null) controller.close();
    }

    private MainActivity start() {
        // setup() drives the activity through create, start and resume, so its startup ad work
        // begins here.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    /** The ads start hops to an IO thread and back to the main thread, so the main looper is run until done. */
    private static void runUntil(BooleanSupplier done) {
        Await.until(Duration.ZERO, 10, done);
        // Idles once more so main-thread work queued by the last step the condition saw has run
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startAsksConsentStartsTheAdsSdkAndShowsABanner() throws Exception {
        MainActivity activity = start();
        FrameLayout container = activity.bannerContainer;
        // Done when the container holds exactly one child and that child is an AdView.
        runUntil(() -> container.getChildCount() == 1 && container.getChildAt(0) instanceof AdView);

        assertTrue(AdsManager.consentInformation.canRequestAds());
        assertTrue(AdsManager.consentChecked);
        assertEquals(Boolean.TRUE, AdsManager.adFlowState.getValue());
        assertTrue(container.isShown());
        assertTrue(container.getChildAt(0) instanceof AdView);
    }

    @Test
    public void rewardedGateShowsTheAdThenRunsItsActionAndLoadsTheNext() throws Exception {
        MainActivity activity = start();
        // The gate is called only once a rewarded ad has loaded, so the ad path is the one
        // exercised.
        runUntil(() -> AdsManager.rewardedInterstitialAd != null && AdsManager.rewardedInterstitialAd.isLoaded());
        // Kept to compare with the ad that AdsManager holds afterward.
        RewardedInterstitialManager shown = AdsManager.rewardedInterstitialAd;
        assertNotNull(shown);
        AtomicInteger launches = new AtomicInteger();
        Function0<Unit> launch = () -> {
            launches.incrementAndGet();
            return Unit.INSTANCE;
        };

        // As the game launch and the loading screen call it.
        AdsManager.checkAdsAllowed(activity, new ConsentGateCallback(launch, activity, 1));
        // Waits both for the action and for a replacement ad.
        runUntil(() -> launches.get() > 0 && AdsManager.rewardedInterstitialAd != null);

        assertEquals(1, launches.get());
        // The shown ad is spent and a different instance has taken its place.
        assertFalse(shown.isLoaded());
        assertNotSame(shown, AdsManager.rewardedInterstitialAd);
    }

    @Test
    public void interstitialThatFailedToLoadLetsTheFlowGoOnAtOnce() throws Exception {
        HashMap<String, Object> defaults = new HashMap<>();
        defaults.put("admob_banner_ad_unit_id", "banner");
        // No interstitial unit id: its load fails.
        t5.a_2.e().setDefaultsAsync(defaults);
        MainActivity activity = start();
        // Waits until consent was checked and the interstitial load attempt is over.
        runUntil(() -> AdsManager.consentChecked && !AdsManager.interstitialLoading);
        assertTrue(AdsManager.interstitialAd == null);
        AtomicInteger opened = new AtomicInteger();

        // As the page switch and the stats and settings buttons call it.
        AdsManager.requireConsentThen(activity, () -> {
            opened.incrementAndGet();
            return Unit.INSTANCE;
        });
        runUntil(() -> opened.get() > 0);

        // The action ran exactly once, with no ad to show.
        assertEquals(1, opened.get());
    }

    /** The app goes to the background (the process lifecycle stops 700 ms after its last activity) and comes back. */
    private void backgroundThenForeground() {
        controller.pause().stop();
        // Idling one second goes past the 700 ms delay, so the app counts as in the background
        // before the restart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        controller.restart().resume();
    }

    @Test
    public void appOpenAdShowsWhenTheAppComesBackToTheForegroundNotForPremium() {
        // the system creates the manifest's providers at the process start; Robolectric leaves that to the test
        Robolectric.setupContentProvider(InitializationProvider.class, "com.ralbevio.launcher.androidx-startup");
        start();
        // Waits for the app-open manager to hold a loaded ad.
        runUntil(() -> AdsManager.appOpenAd != null && AdsManager.appOpenAd.appOpenAd != null);
        // Kept to tell a new ad apart from the one shown on the return.
        AppOpenAd loaded = AdsManager.appOpenAd.appOpenAd;
        backgroundThenForeground();
        // shown, then dismissed: the used ad is dropped and the next one loads
        runUntil(() -> AdsManager.appOpenAd.appOpenAd != null && AdsManager.appOpenAd.appOpenAd != loaded);
        // Once the ad is dismissed, it is no longer marked as showing.
        assertFalse(AdsManager.appOpenAd.isShowing);

        // With testPaid set, the user counts as premium for the rest of this test.
        q1.b_2.testPaid = true;
        try {
            AppOpenAd next = AdsManager.appOpenAd.appOpenAd;
            backgroundThenForeground();
            // Extra idle time, so any delayed show or load would already have happened.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // The same instance means no ad was shown or replaced.
            assertSame(next, AdsManager.appOpenAd.appOpenAd);
        } finally {
            // Reset in finally, since the static flag would otherwise carry into later tests.
            q1.b_2.testPaid = false;
        }
    }

    @Test
    public void adInspectorMenuItemOpensTheInspector() {
        MainActivity activity = start();
        // Startup work is drained before the click.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(activity).clickMenuItem(com.ralbevio.launcher.R.id.action_ad_inspector);
        // the inspector answers GenericActionHandler kind 4 when closed
        assertFalse(shadowOf(Looper.getMainLooper()).isIdle());
        // The click left work queued on the main looper, and this idle runs it.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
