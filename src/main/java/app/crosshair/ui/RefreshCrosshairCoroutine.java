/*
 * Applies the style to one package's crosshair in a single step with no suspension point: l passes
 * the owner's service and package name to CrosshairService.applyStyle and returns Unit. Entry
 * through h creates a fresh instance bound to the supplied continuation and runs l on it with
 * Unit.
 */
package app.crosshair.ui;

import com.ralbevio.launcher.crosshair.CrosshairService;
import com.ralbevio.launcher.service.TurboOverlayService;


/**
 * Restyles the given package's crosshair through the panel's service.
 */
public final class RefreshCrosshairCoroutine extends P6.i_2 implements V6.p_2 {
    public final CrosshairPlayground owner;
    public final String packageName;

    public RefreshCrosshairCoroutine(CrosshairPlayground playground, String packageName, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = playground;
        this.packageName = packageName;
    }

    @Override
    public final kotlin.coroutines.Continuation a(kotlin.coroutines.Continuation continuation, Object value) {
        return new RefreshCrosshairCoroutine(this.owner, this.packageName, continuation);
    }

    @Override
    public final Object h(Object scope, Object continuation) {
        RefreshCrosshairCoroutine coroutine = (RefreshCrosshairCoroutine) this.a((kotlin.coroutines.Continuation) continuation, scope);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.l(unit);
        return unit;
    }

    @Override
    public final Object l(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // The service is read from the owner when l runs, not when the coroutine is created.
        TurboOverlayService turboOverlayService = this.owner.service;
        CrosshairService.applyStyle(turboOverlayService, this.packageName);
        return kotlin.Unit.INSTANCE;
    }
}
