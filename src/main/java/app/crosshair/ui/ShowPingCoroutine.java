package app.crosshair.ui;

import app.overlay.OverlayTextUpdater;

/**
 * Passes one ping text to the controller's ping listener.
 */
public final class ShowPingCoroutine extends P6.i_2 implements V6.p_2 {
    public final OverlayController controller;
    public final String ping;

    public ShowPingCoroutine(OverlayController overlayController, String ping, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.controller = overlayController;
        this.ping = ping;
    }

    @Override
    public final kotlin.coroutines.Continuation a(kotlin.coroutines.Continuation continuation, Object value) {
        return new ShowPingCoroutine(this.controller, this.ping, continuation);
    }

    @Override
    public final Object h(Object scope, Object continuation) {
        return ((ShowPingCoroutine) this.a((kotlin.coroutines.Continuation) continuation, scope)).l(kotlin.Unit.INSTANCE);
    }

    /**
     * If the listener is still null, nothing is applied and l returns null instead of kotlin.Unit.INSTANCE. h
     * passes that null back to its caller.
     */
    @Override
    public final Object l(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        OverlayTextUpdater pingListener = this.controller.pingListener;
        if (pingListener != null) {
            pingListener.invoke(this.ping);
            return kotlin.Unit.INSTANCE;
        }
        return null;
    }
}
