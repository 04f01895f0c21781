/*
 * Function0 whose invoke always returns Unit.INSTANCE; kind only chooses which static field, if
 * any, is read before returning.
 */
package app.launcher.coroutines;

import com.ralbevio.launcher.MainActivity;
import com.ralbevio.launcher.MyApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResultSupplier implements Function0 {
    public final int kind;

    public ResultSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Kind 0 reads MainActivity.DEFAULT_VALUE, kind 1 reads nothing, and every other value
        // reads MyApplication.instance.
        switch (this.kind) {
            case 0:
                int defaultValue = MainActivity.DEFAULT_VALUE;
                break;
            case 1:
                break;
            default:
                MyApplication application = MyApplication.instance;
                break;
        }
        return unit;
    }
}
