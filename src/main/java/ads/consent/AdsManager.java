/*
 * Holds the app-wide ad and consent state as static fields and provides the entry points that read
 * and change it. The consent coroutines and listeners in this package end by calling
 * refreshConsent. It copies canRequestAds from the stored ConsentInformation and then either
 * launches AdsStartupTask on the IO dispatcher or marks the check as concluded. checkAdsAllowed
 * and requireConsentThen gate a caller's action on adsEnabled and canRequestAds. The two load
 * methods create ad holders whose callbacks clear the loading flags kept here.
 */
package ads.consent;

import D3.J_2;

import app.launcher.coroutines.InstantReplayPermissionCallback;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentInformation;

import kotlinx.coroutines.CoroutineScope;

public abstract class AdsManager {
    /**
     * Stored by CheckConsentStatusCoroutine; while it is null, refreshConsent treats ads as not
     * allowed.
     */
    public static ConsentInformation consentInformation;
    public static boolean canRequestAds;
    /**
     * Once true, refreshConsent returns at once; it is set only on the path where ads cannot be
     * requested.
     */
    public static boolean consentChecked;
    /**
     * True while a consent update or form is outstanding; the consent listeners and the
     * coroutine's error path clear it before calling refreshConsent.
     */
    public static boolean consentFormPending;
    public static InterstitialAdHolder interstitialAd;
    public static RewardedInterstitialManager rewardedInterstitialAd;
    public static app.launcher.coroutines.AppOpenAdManager appOpenAd;
    /**
     * Keeps a second interstitial load from starting; AppLabelMapper mode 0 clears it when a load
     * fails.
     */
    public static boolean interstitialLoading;
    public static boolean rewardedLoading;
    public static BannerAdLoader adGate;
    /**
     * Must be true together with canRequestAds for checkAdsAllowed to run its check.
     */
    public static boolean adsEnabled;

    public static final kotlinx.coroutines.flow.MutableStateFlow consentFlowState;
    public static final kotlinx.coroutines.flow.MutableStateFlow consentFlowStateRef;
    public static final kotlinx.coroutines.flow.MutableStateFlow adFlowState;
    public static final kotlinx.coroutines.flow.MutableStateFlow adFlowStateRef;

    static {
        // Both flows start at false, and each Ref field is the same object as its flow, so an
        // update made through either name is seen through both.
        Boolean bool = Boolean.FALSE;
        consentFlowState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(bool);
        consentFlowStateRef = consentFlowState;
        adFlowState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(bool);
        adFlowStateRef = adFlowState;
    }

    public static void loadInterstitial(Context context) {
        // Proceeds only when no load is running and there is no loaded ad; a null holder counts as
        // not loaded.
        if (!interstitialLoading && (interstitialAd == null || !interstitialAd.isLoaded())) {
            Activity activity = context instanceof Activity ? (Activity) context : null;
            // The holder's load needs an Activity, so a plain or application Context makes this
            // call a no-op and leaves interstitialLoading false.
            if (activity == null) return;
            // Set before the asynchronous load starts; the failure callback, AppLabelMapper mode
            // 0, resets it.
            interstitialLoading = true;
            Context app = activity.getApplicationContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(app, "getApplicationContext(...)");
            InterstitialAdHolder holder = new InterstitialAdHolder(app);
            holder.setCallbacks(
                    new app.launcher.coroutines.AdReadyCallback(holder, 2),
                    new AppLabelMapper(0)
            );
            // The ad unit id is read by key from the object e() returns rather than fixed in code.
            t5.a_2 remoteConfig = t5.a_2.e();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(remoteConfig, "getInstance()");
            String adUnitId = remoteConfig.f("admob_interstitial_ad_unit_id");
            holder.load(activity, adUnitId);
        }
    }

    public static void loadRewardedInterstitial(Context context) {
        // Unlike loadInterstitial, any Context works here because the holder is built from the
        // application context only.
        if (!rewardedLoading && (rewardedInterstitialAd == null || !rewardedInterstitialAd.isLoaded())) {
            rewardedLoading = true;
            Context applicationContext = context.getApplicationContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
            RewardedInterstitialManager holder = new RewardedInterstitialManager(applicationContext);
            holder.setListeners(new app.launcher.coroutines.AdReadyCallback(holder, 3), new AppLabelMapper(1));
            t5.a_2 remoteConfig = t5.a_2.e();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(remoteConfig, "getInstance()");
            String adUnitId = remoteConfig.f("admob_rewarded_interstitial_ad_unit_id");
            holder.load(adUnitId);
        }
    }

    public static void refreshConsent(Context context, CoroutineScope scope) {
        boolean canRequestIfRequired;
        // Once a check has concluded that ads cannot be requested, every later call does nothing.
        if (consentChecked) {
            return;
        }
        ConsentInformation info = consentInformation;
        if (info != null) {
            canRequestIfRequired = info.canRequestAds();
        } else {
            canRequestIfRequired = false;
        }
        canRequestAds = canRequestIfRequired;
        // When allowed, the startup work runs on the IO dispatcher in the caller's scope;
        // consentChecked stays false, so a later call can launch it again.
        if (canRequestIfRequired) {
            kotlinx.coroutines.BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new AdsStartupTask(context));
        } else {
            consentChecked = true;
        }
    }

    public static void checkAdsAllowed(Context context, kotlin.jvm.functions.Function1 resultConsumer) {
        // If either flag is false, the consumer gets false at once and no client is built.
        if (adsEnabled && canRequestAds) {
            InstantReplayPermissionCallback callback = new InstantReplayPermissionCallback(resultConsumer, 4);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            h4.b_2 builder = new h4.b_2(context);
            builder.b();
            builder.c = new J_2(6);
            q1.b_2 client = builder.a();
            // resultConsumer is passed on wrapped in callback; this branch does not call it
            // directly.
            client.g(new l1.k(client, callback));
        } else {
            resultConsumer.invoke(Boolean.FALSE);
        }
    }

    public static void requireConsentThen(Context context, kotlin.jvm.functions.Function0 callback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        // ConsentGateCallback mode 0 receives the allowed flag and either shows a loaded
        // interstitial before running callback or runs callback at once.
        checkAdsAllowed(context, new ConsentGateCallback(callback, context, 0));
    }
}
