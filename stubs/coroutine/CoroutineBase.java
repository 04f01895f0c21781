// coroutine.CoroutineBase: kotlin.coroutines.jvm.internal.SuspendLambda with create taking (completion, value), as app.coroutine.internal.ContinuationImpl.
package coroutine;

import app.coroutine.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public abstract class CoroutineBase extends ContinuationImpl {
    public CoroutineBase(int arity, Continuation completion) {
        super(arity, completion);
    }
}
