/*
 * Pushes a live stat into the overlay's stats view. Index 0 takes an Integer frame rate and writes
 * its decimal text to the fps view; any other index takes a ping String and writes it to the ping
 * view. Both branches look up the current panel through the service's overlayViewManager on each
 * call and return Unit when they finish.
 */
package app.overlay;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.TextView;

import com.ralbevio.launcher.R;
import com.ralbevio.launcher.service.TurboOverlayService;

import app.panel.OverlayPanel;

public final class OverlayTextUpdater implements Function1 {
    public final int index;
    public final TurboOverlayService service;

    public OverlayTextUpdater(TurboOverlayService turboOverlayService, int index) {
        this.index = index;
        this.service = turboOverlayService;
    }

    @Override
    public final Object invoke(Object value) {
        kotlin.Unit unit = Unit.INSTANCE;
        TurboOverlayService turboOverlayService = this.service;
        switch (this.index) {
            case 0:
                // A non-Integer value throws ClassCastException, and null throws
                // NullPointerException on unboxing. For example, 60 becomes the text "60".
                int intValue = ((Integer) value).intValue();
                OverlayOwner overlayOwner = turboOverlayService.overlayViewManager;
                if (overlayOwner == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("overlayViewManager");
                    throw null;
                }
                // String.valueOf never returns null here, so the fps check below always passes.
                String fps = String.valueOf(intValue);
                Intrinsics.checkNotNullParameter(fps, "fps");
                // With no panel, stats view or TextView, the value is dropped without error.
                OverlayPanel panel = (OverlayPanel) overlayOwner.panel;
                if (panel != null) {
                    View statsView = panel.statsView;
                    if (statsView != null) {
                        TextView textView = statsView.findViewById(R.id.hud_fps);
                        if (textView != null) {
                            textView.setText(fps);
                        }
                    }
                }
                break;
            default:
                String ping = (String) value;
                // A null ping fails here, before the overlayViewManager check, which is the
                // reverse of the fps branch's order.
                Intrinsics.checkNotNullParameter(ping, "ping");
                OverlayOwner overlayOwner2 = turboOverlayService.overlayViewManager;
                if (overlayOwner2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("overlayViewManager");
                    throw null;
                }
                OverlayPanel panel2 = (OverlayPanel) overlayOwner2.panel;
                if (panel2 != null) {
                    View statsView2 = panel2.statsView;
                    if (statsView2 != null) {
                        TextView textView2 = statsView2.findViewById(R.id.hud_ping);
                        if (textView2 != null) {
                            textView2.setText(ping);
                        }
                    }
                }
                break;
        }
        return unit;
    }
}
