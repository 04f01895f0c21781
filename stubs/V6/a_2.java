// V6.a_2: kotlin.jvm.functions.Function0; b = invoke.
package V6;

import kotlin.jvm.functions.Function0;

public interface a_2 extends Function0<Object> {
    Object b();

    @Override
    default Object invoke() {
        return b();
    }
}
