package app.launcher.coroutines;

import android.content.Context;
import android.widget.FrameLayout;

import ads.consent.BannerAdLoader;
import functions.Consumer;

/**
 * Minimal version (issue 12) with only kind 7, the banner answer ReplayActionHandler kind 0 asks
 * for; the full UiActionCallback waits in pending/ for the main-screen issue, which replaces this file.
 */
public final class UiActionCallback implements Consumer {
    public final int kind;
    public final Object receiver;
    public final Object extra;

    public UiActionCallback(Object receiver, int kind, Object extra) {
        this.receiver = receiver;
        this.kind = kind;
        this.extra = extra;
    }

    @Override
    public final Object accept(Object value) {
        FrameLayout layout = (FrameLayout) receiver;
        if (((Boolean) value).booleanValue()) {
            BannerAdLoader.loadBanner(layout, (Context) extra);
        } else {
            layout.removeAllViews();
        }
        return kotlin.Unit.INSTANCE;
    }
}
