/*
 * Starts a suspend block the same way as the plain starter, with the same three-state label, but
 * runs under the coroutine context passed at construction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Same as [CoroutineStarter], but carries an explicit coroutine context.
 */
internal class CoroutineStarterWithContext(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    val block: suspend Continuation<Any?>.() -> Any?,
    val receiver: Continuation<Any?>
) : ContinuationImpl(completion, context) {
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("This coroutine had already completed")
            }
            this.label = 2
            return result.getOrThrow()
        }
        // The label moves to 1 before block runs, so a resume that arrives after block suspends
        // takes the delivery branch. A failed first result is rethrown before block is ever
        // called.
        this.label = 1
        result.getOrThrow()
        return (block as Function2<Continuation<Any?>, Continuation<Any?>, Any?>).invoke(receiver, this)
    }
}
