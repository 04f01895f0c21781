/*
 * Stand-in for Google Mobile Ads (not served here): a banner view that shows nothing. loadAd
 * needs a size and an ad unit id; the load answers on the main thread to the AdListener: an
 * empty id fails as an invalid request, any other id loads.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public final class AdView extends View {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private ResponseInfo responseInfo;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void loadAd(AdRequest request) {
        if (adSize == null || adUnitId == null) {
            throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        }
        String unitId = adUnitId;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (unitId.trim().isEmpty()) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST, "Invalid ad unit ID.", AdError.DOMAIN));
                }
                return;
            }
            responseInfo = new ResponseInfo(AdView.class.getName());
            if (adListener != null) adListener.onAdLoaded();
        });
    }
}
