/*
 * Wraps a suspend block as a continuation that is resumed to start it. The first resume calls
 * block with receiver and this starter as its continuation. The second resume passes the block's
 * eventual result on to completion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

/**
 * Runs [block] with [receiver] on the first resume; the second resume hands its result through.
 */
internal class CoroutineStarter(
    completion: Continuation<Any?>,
    val receiver: Continuation<Any?>,
    val block: suspend Continuation<Any?>.() -> Any?
) : RestrictedContinuationImpl(completion) {
    /**
     * 0 before start, 1 while block runs, 2 after its result has been handed on; a resume in state
     * 2 throws.
     */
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
        this.label = 1
        result.getOrThrow()
        return (block as Function2<Continuation<Any?>, Continuation<Any?>, Any?>).invoke(receiver, this)
    }
}
