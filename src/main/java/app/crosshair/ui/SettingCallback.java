/*
 * Turns a picked value into a background save. Mode 0 treats the value as a style string and any
 * other mode treats it as a color int. Each launches the matching save function with the owner on
 * the IO dispatcher.
 */
package app.crosshair.ui;


public final class SettingCallback implements kotlin.jvm.functions.Function1 {
    public final int mode;
    public final CrosshairPlayground owner;

    public SettingCallback(CrosshairPlayground playground, int mode) {
        this.mode = mode;
        this.owner = playground;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.mode) {
            case 0: {
                String style = (String)value;
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> SaveCrosshairStyleKt.saveCrosshairStyle(this.owner, style, continuation));
                // Unit is returned at once; the save runs later and its outcome is not awaited.
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // The value is unboxed from Integer, so a null or non-Integer value throws here
                // before anything is launched.
                int color = (Integer)value;
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> SaveCrosshairColorKt.saveCrosshairColor(this.owner, color, continuation));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
