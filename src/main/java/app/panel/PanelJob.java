/*
 * The panel's option codes above 5 (the crosshair option): opens the crosshair playground for the
 * panel's game beside the game settings option, on the main thread.
 */
package app.panel;

import android.os.Handler;
import android.os.Looper;

import com.ralbevio.launcher.service.TurboOverlayService;

import app.async.SuspendBlock;
import app.overlay.OverlayOwner;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * A coroutine body of two arguments: create makes a fresh instance for each continuation, and
 * invoke runs it at once.
 */
public final class PanelJob extends SuspendBlock implements Function2<Object, Object, Object> {
    public final OverlayPanel owner;

    public PanelJob(OverlayPanel owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        return new PanelJob(owner, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // create ignores its value argument, so the scope passed in has no effect on the run.
        return ((PanelJob) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The body only posts to the main looper and returns Unit, so it never suspends; the
        // window work happens later on the main thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            TurboOverlayService service = (TurboOverlayService) owner.service;
            OverlayOwner overlayOwner = service.overlayViewManager;
            // One playground per overlay owner is created once and reused; later runs only
            // retarget it and show it again.
            if (overlayOwner.playground == null) {
                overlayOwner.playground = new app.crosshair.ui.CrosshairPlayground(service, owner.windowManager);
            }
            overlayOwner.playground.gamePackage = owner.gamePackage;
            // The panel's optionBottom is passed as the position to show at.
            overlayOwner.playground.show(owner.optionBottom);
        });
        return Unit.INSTANCE;
    }
}
