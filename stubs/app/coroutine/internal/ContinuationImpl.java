// app.coroutine.internal.ContinuationImpl (the (arity, completion) form): kotlin.coroutines.jvm.internal.SuspendLambda; create takes (completion, value).
package app.coroutine.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class ContinuationImpl extends SuspendLambda {
    public ContinuationImpl(int arity, Continuation completion) {
        super(arity, completion);
    }

    /**
     * Takes (completion, value), the reverse of Kotlin's create(value, completion) order.
     */
    public abstract Continuation create(Continuation completion, Object value);

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return create((Continuation) completion, value);
    }
}
