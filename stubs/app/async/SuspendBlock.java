// app.async.SuspendBlock: kotlin.coroutines.jvm.internal.SuspendLambda with create taking (completion, value), as app.coroutine.internal.ContinuationImpl.
package app.async;

import app.coroutine.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public abstract class SuspendBlock extends ContinuationImpl {
    public SuspendBlock(int arity, Continuation completion) {
        super(arity, completion);
    }
}
