// app.functions.Function2: kotlin.jvm.functions.Function2 (over Object, as the suspend lambdas implementing it need).
package app.functions;

public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
