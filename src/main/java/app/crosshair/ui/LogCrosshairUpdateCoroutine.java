/*
 * Unlike the other single-step coroutines here, h returns whatever l returns instead of Unit, so
 * the launched body ends with the boxed result of Log.d.
 */
package app.crosshair.ui;

import android.util.Log;

import com.ralbevio.launcher.crosshair.CrosshairService;
import com.ralbevio.launcher.service.TurboOverlayService;


/**
 * Restyles the package's crosshair, then writes a debug log line.
 */
public final class LogCrosshairUpdateCoroutine extends P6.i_2 implements V6.p_2 {
    public final CrosshairPlayground owner;
    public final String packageName;

    public LogCrosshairUpdateCoroutine(CrosshairPlayground playground, String packageName, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = playground;
        this.packageName = packageName;
    }

    @Override
    public final kotlin.coroutines.Continuation a(kotlin.coroutines.Continuation continuation, Object value) {
        return new LogCrosshairUpdateCoroutine(this.owner, this.packageName, continuation);
    }

    @Override
    public final Object h(Object scope, Object continuation) {
        // The copy built by a runs l with Unit as its input, and that result is passed straight
        // back.
        return ((LogCrosshairUpdateCoroutine) this.a((kotlin.coroutines.Continuation) continuation, scope)).l(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object l(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        TurboOverlayService turboOverlayService = this.owner.service;
        CrosshairService.applyStyle(turboOverlayService, this.packageName);
        // Log.d returns the number of bytes written as an int, and boxing it makes that count the
        // step's result. The line is logged only after applyStyle returns, so an exception from
        // applyStyle skips it.
        return new Integer(Log.d("CrosshairQuickSettings", "Crosshair updated with new size"));
    }
}
