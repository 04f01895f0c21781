// V6.l_2: kotlin.jvm.functions.Function1; i = invoke.
package V6;

import kotlin.jvm.functions.Function1;

public interface l_2 extends Function1<Object, Object> {
    Object i(Object p1);

    @Override
    default Object invoke(Object p1) {
        return i(p1);
    }
}
