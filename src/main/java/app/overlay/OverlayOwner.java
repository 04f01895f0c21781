/*
 * The turbo overlay's windows for TurboOverlayService: the edge stripe, the side panel beside it
 * and the crosshair playground the panel opens.
 */
package app.overlay;

import android.content.Context;
import android.content.Intent;
import android.view.WindowManager;

import com.ralbevio.launcher.service.TurboOverlayService;

import app.crosshair.ui.DeferredTask;
import app.panel.OverlayPanel;
import app.panel.StripeIndicator;

public final class OverlayOwner {
    public final Object service;
    public Object windowManager;
    public Object stripeIndicator;
    public Object panel;
    public app.crosshair.ui.CrosshairPlayground playground;

    public OverlayOwner(TurboOverlayService service) {
        this.service = service;
        this.windowManager = service.getSystemService(Context.WINDOW_SERVICE);
    }

    /** Adds the stripe, then builds and wires the hidden panel the way a locale change rebuilds it. */
    public final void show() {
        TurboOverlayService overlayService = (TurboOverlayService) service;
        StripeIndicator stripe = new StripeIndicator(overlayService, (WindowManager) windowManager);
        stripe.launchPackage = overlayService.gamePackage;
        stripeIndicator = stripe;
        stripe.show(this::refresh);
        new OverlayReceiver(overlayService, 0).onReceive(overlayService, new Intent(Intent.ACTION_LOCALE_CHANGED));
    }

    /** Shows the panel beside the stripe, or hides it when shown. */
    public final void refresh() {
        new DeferredTask(this, 0).invoke();
    }

    public final void remove() {
        ((StripeIndicator) stripeIndicator).remove();
        ((OverlayPanel) panel).removeOverlay();
        if (playground != null) {
            playground.hide();
        }
    }
}
