package com.ralbevio.launcher.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The main screen's banner container. Until a banner has loaded it holds a placeholder of the
 * banner's height, so the screen does not jump when the ad arrives (BannerAdListener removes it).
 */
public final class BannerAdContainerView extends FrameLayout {
    public View placeholderView;

    public BannerAdContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.placeholderView = new View(context);
        int height = Math.round(50 * context.getResources().getDisplayMetrics().density);
        addView(this.placeholderView, new LayoutParams(LayoutParams.MATCH_PARENT, height));
    }
}
