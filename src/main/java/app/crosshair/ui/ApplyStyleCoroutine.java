package app.crosshair.ui;

import app.overlay.OverlayTextUpdater;

/**
 * Passes one style string to the controller's style handle.
 */
public final class ApplyStyleCoroutine extends P6.i_2 implements V6.p_2 {
    public final OverlayController controller;
    public final String style;

    public ApplyStyleCoroutine(OverlayController overlayController, String style, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.controller = overlayController;
        this.style = style;
    }

    @Override
    public final kotlin.coroutines.Continuation a(kotlin.coroutines.Continuation continuation, Object value) {
        return new ApplyStyleCoroutine(this.controller, this.style, continuation);
    }

    @Override
    public final Object h(Object scope, Object continuation) {
        return ((ApplyStyleCoroutine) this.a((kotlin.coroutines.Continuation) continuation, scope)).l(J6.i_2.a);
    }

    /**
     * If the handle is still null, nothing is applied and l returns null instead of J6.i_2.a. h
     * passes that null back to its caller.
     */
    @Override
    public final Object l(Object result) {
        com.bumptech.glide.d_2.l(result);
        OverlayTextUpdater styleHandle = this.controller.styleHandle;
        if (styleHandle != null) {
            styleHandle.i(this.style);
            return J6.i_2.a;
        }
        return null;
    }
}
