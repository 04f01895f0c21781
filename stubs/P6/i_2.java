// P6.i_2: kotlin.coroutines.jvm.internal.SuspendLambda; a(completion, value) = create, l = invokeSuspend (h = invoke, see V6.p_2).
package P6;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class i_2 extends SuspendLambda {
    public i_2(int arity, Continuation completion) {
        super(arity, completion);
    }

    public abstract Continuation a(Continuation completion, Object value);

    public abstract Object l(Object result);

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return a(completion, value);
    }

    @Override
    public Object invokeSuspend(Object result) {
        return l(result);
    }
}
