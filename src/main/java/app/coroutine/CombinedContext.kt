/*
 * Implements a coroutine context as a linked chain in which each node pairs an older context on
 * the left with one newer element. Lookups walk from the newest element leftward. plus folds
 * incoming elements in and first removes any element with the same key, and minusKey rebuilds only
 * the nodes that change. Equality compares size and membership, so element order does not matter.
 */
package app.coroutine

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class CombinedContext(
    private val left: CoroutineContext,
    private val element: CoroutineContext.Element,
) : CoroutineContext, Serializable {
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var cur: CombinedContext = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                // The chain always ends in a plain element rather than a CombinedContext, so the
                // last lookup is asked of it directly.
                return next[key]
            }
        }
    }

    override fun plus(context: CoroutineContext): CoroutineContext =
        if (context === EmptyCoroutineContext) this else context.fold<CoroutineContext>(this) { acc, e -> acc.minusKey(e.key).let { if (it === EmptyCoroutineContext) e else CombinedContext(it, e) } }

    // Number of elements in the chain; a combined context holds at least two
    private fun size(): Int {
        var cur: CombinedContext = this
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    private fun contains(element: CoroutineContext.Element): Boolean =
        get(element.key) == element

    private fun containsAll(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                // The leftmost end is a single element, checked last.
                return contains(next as CoroutineContext.Element)
            }
        }
    }

    override fun equals(other: Any?): Boolean =
        this === other || other is CombinedContext && other.size() == size() && other.containsAll(this)

    /**
     * Applied recursively, this adds up every element's hash, so the result ignores order just as
     * equals does.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        val left = left
        val element = element
        // plus removes a key before adding it again, so a match here means the left part needs no
        // search.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // Returning this when nothing was removed avoids building a new node.
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(newLeft, element)
        }
    }

    override fun toString(): String =
        "[" + fold("") { acc, element -> if (acc.isEmpty()) element.toString() else "$acc, $element" } + "]"
}
