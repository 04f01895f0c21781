/*
 * Sets up mobile ads only when consent allows ad requests. It records that permission in
 * AdsManager and publishes it to the consent flow, and it stops there if ads are not allowed.
 * Otherwise it configures and starts the Mobile Ads SDK, then creates the app-open ad manager and
 * the banner loader. It marks consent as checked and starts loading interstitial and rewarded
 * interstitial ads.
 */
package ads.consent

import android.app.Application
import android.content.Context
import app.launcher.coroutines.AppOpenAdManager
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration

class AdsInitializer(private val appContext: Context) {
    fun initialize() {
        // adsEnabled is a snapshot of canRequestAds, and observers of the consent flow get it
        // before the early return.
        AdsManager.adsEnabled = AdsManager.canRequestAds
        AdsManager.consentFlowState.value = AdsManager.adsEnabled
        if (!AdsManager.adsEnabled) return

        val config = RequestConfiguration.Builder()
            .setTestDeviceIds(listOf("3ab35bdb-1ae0-43c2-8ee6-51860737b3ae", "f9a41912-ab41-4c58-a437-78c915218751", "292df896-7d89-4b5e-8dd9-795cbaab694e", "577085e8-7841-4366-bf71-ba44dab3eb8b", "8ec008e6-d501-401c-b998-a2f4eb9045a3", "7b99d078-77bc-4183-a334-dfc3f3ac348e", "61f34d0e-8722-4c14-ba4e-00871367e7e6", "4b914e01-044d-4d92-bbac-10ca1ad1abe1", "d5027bab-5750-4a53-a283-7f7d2c7ef864", "577085e8-7841-4366-bf71-ba44dab3eb8b", "f473b6cd-9867-477a-9277-7b84b1b5defa", "aaa19a23-c5c9-4e07-9916-edd7433b5834"))
            .build()
        MobileAds.setRequestConfiguration(config)
        MobileAds.initialize(appContext, AdsInitializationListener())

        val app = appContext.applicationContext as Application
        // Stored before loading starts
        AppOpenAdManager().also { AdsManager.appOpenAd = it }.loadAd(appContext)
        AdsManager.adGate = BannerAdLoader()

        // These flags are set only after the app-open manager and banner loader exist, so code
        // reacting to them finds both in place.
        AdsManager.consentChecked = true
        AdsManager.adFlowState.value = true
        AdsManager.loadInterstitial(appContext)
        AdsManager.loadRewardedInterstitial(appContext)
    }
}
