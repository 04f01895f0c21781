// app.coroutine.internal.SuspendLambda: kotlin.coroutines.jvm.internal.SuspendLambda (through ContinuationImpl here: create takes (completion, value)); resume = invokeSuspend.
package app.coroutine.internal;

import kotlin.coroutines.Continuation;

public abstract class SuspendLambda extends ContinuationImpl {
    public SuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }

    public abstract Object resume(Object result);

    @Override
    public Object invokeSuspend(Object result) {
        return resume(result);
    }
}
