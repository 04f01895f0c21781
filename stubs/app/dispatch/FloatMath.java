// app.dispatch.FloatMath: kotlin.math.MathKt; roundToInt.
package app.dispatch;

import kotlin.math.MathKt;

public final class FloatMath {
    private FloatMath() {
    }

    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }
}
