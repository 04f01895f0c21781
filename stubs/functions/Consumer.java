// functions.Consumer: kotlin.jvm.functions.Function1; accept = invoke.
package functions;

public interface Consumer extends kotlin.jvm.functions.Function1 {
    Object accept(Object value);

    @Override
    default Object invoke(Object value) {
        return accept(value);
    }
}
