/*
 * Pushes the panel's current offsets to one package's crosshair: l passes the owner's service, the
 * package name and the owner's offsetX and offsetY to CrosshairService.applyCrosshair. h builds a
 * fresh instance through a, runs l with Unit and returns Unit.
 */
package app.crosshair.ui;

import com.ralbevio.launcher.crosshair.CrosshairService;
import com.ralbevio.launcher.service.TurboOverlayService;


/**
 * Moves the package's crosshair to the panel's two offsets.
 */
public final class MoveCrosshairCoroutine extends P6.i_2 implements V6.p_2 {
    public final CrosshairPlayground owner;
    public final String packageName;

    public MoveCrosshairCoroutine(CrosshairPlayground playground, String packageName, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = playground;
        this.packageName = packageName;
    }

    @Override
    public final kotlin.coroutines.Continuation a(kotlin.coroutines.Continuation continuation, Object value) {
        // Only the owner and package are captured; the offsets stay on the owner and are not
        // copied.
        return new MoveCrosshairCoroutine(this.owner, this.packageName, continuation);
    }

    @Override
    public final Object h(Object scope, Object continuation) {
        MoveCrosshairCoroutine coroutine = (MoveCrosshairCoroutine) this.a((kotlin.coroutines.Continuation) continuation, scope);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.l(unit);
        return unit;
    }

    @Override
    public final Object l(Object result) {
        // A failed result is rethrown before any offset is read.
        kotlin.ResultKt.throwOnFailure(result);
        TurboOverlayService turboOverlayService = this.owner.service;
        // Both offsets are read when the body runs, so any change made between launch and run is
        // included.
        CrosshairService.applyCrosshair(turboOverlayService, this.packageName, this.owner.offsetX, this.owner.offsetY);
        return kotlin.Unit.INSTANCE;
    }
}
