// functions.Consumer: kotlin.jvm.functions.Function1 (as V6.l_2); accept = invoke.
package functions;

public interface Consumer extends V6.l_2 {
    Object accept(Object value);

    @Override
    default Object i(Object value) {
        return accept(value);
    }
}
