/*
 * Reacts to a banner load started by BannerAdLoader. On failure it hides the whole container
 * (GONE); on success it empties the container, makes the ad view visible and adds it as the only
 * child.
 */
package ads.consent;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.ralbevio.launcher.views.BannerAdContainerView;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class BannerAdListener extends AdListener {
    public final AdView adView;
    public final FrameLayout container;

    public BannerAdListener(AdView adView, FrameLayout container) {
        this.adView = adView;
        this.container = container;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "error");
        loadAdError.getMessage();
        Objects.toString(loadAdError.getResponseInfo());
        loadAdError.getDomain();
        Objects.toString(loadAdError.getCause());
        this.container.setVisibility(View.GONE);
    }

    @Override
    public final void onAdLoaded() {
        ResponseInfo responseInfo = this.adView.getResponseInfo();
        if (responseInfo != null) {
            responseInfo.getMediationAdapterClassName();
        }
        FrameLayout frameLayout = this.container;
        if (frameLayout instanceof BannerAdContainerView) {
            BannerAdContainerView containerView = (BannerAdContainerView) frameLayout;
            View placeholder = containerView.placeholderView;
            // The placeholder is removed explicitly only while it is still this container's child;
            // removeAllViews then clears whatever remains.
            if (placeholder != null && Intrinsics.areEqual(placeholder.getParent(), containerView)) {
                containerView.removeView(placeholder);
            }
        }
        frameLayout.removeAllViews();
        // The loader created the ad view INVISIBLE, so it becomes visible only here, once an ad
        // has loaded.
        this.adView.setVisibility(View.VISIBLE);
        frameLayout.addView(this.adView);
    }
}
