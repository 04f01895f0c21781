// J6.i_2: kotlin.Unit; a = Unit.INSTANCE.
package J6;

import kotlin.Unit;

public final class i_2 {
    public static final Unit a = Unit.INSTANCE;

    private i_2() {
    }
}
