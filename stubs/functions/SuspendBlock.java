// functions.SuspendBlock: kotlin.jvm.functions.Function2 (over Object, as the suspend lambdas implementing it need).
package functions;

public interface SuspendBlock extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
