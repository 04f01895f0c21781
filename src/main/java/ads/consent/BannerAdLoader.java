/*
 * Creates a standard-size banner whose ad unit id comes from remote config and starts loading it
 * for the given container. The container is hidden when the id is blank or the load call throws.
 * The view is attached later by BannerAdListener, only once an ad arrives.
 */
package ads.consent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import kotlin.jvm.internal.Intrinsics;


public final class BannerAdLoader {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void loadBanner(FrameLayout frameLayout, Context context) {
        t5.a_2 remoteConfig = t5.a_2.e();
        Intrinsics.checkNotNullExpressionValue(remoteConfig, "getInstance()");
        String adUnitId = remoteConfig.f("admob_banner_ad_unit_id");
        // A blank or whitespace-only id hides the container (GONE) and creates no view.
        if (kotlin.text.StringsKt.isBlank(adUnitId)) {
            frameLayout.setVisibility(View.GONE);
            return;
        }
        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(adUnitId);
        adView.setVisibility(View.INVISIBLE);
        adView.setAdListener(new BannerAdListener(adView, frameLayout));
        try {
            adView.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            e.getMessage();
            frameLayout.setVisibility(View.GONE);
        }
    }
}
