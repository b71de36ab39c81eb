/*
 * Implements a coroutine context as a left-leaning chain: each node holds one element plus the
 * rest of the context to its left, and the chain ends in a plain context. get walks from the
 * newest element leftward, so the rightmost match wins, while fold visits elements oldest first.
 * minusKey rebuilds only as much of the chain as the removal touches. Equality compares sizes
 * first, then checks that every element of one is found in the other.
 */
package unnamed

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class CombinedContext2(
    private val left: CoroutineContext,
    private val element: CoroutineContext.Element
) : CoroutineContext, Serializable {
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext2) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // Key found nowhere, so the same instance is returned unchanged.
            newLeft === left -> this
            // Removing the only other element leaves this element alone rather than a node with an
            // empty left.
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext2(newLeft, element)
        }
    }

    private fun size(): Int {
        var cur = this
        // Starts at 2 because the innermost left counts as one element; two linked nodes give 3.
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext2 ?: return size
            size++
        }
    }

    private fun contains(element: CoroutineContext.Element): Boolean =
        get(element.key) == element

    override fun equals(other: Any?): Boolean =
        this === other || other is CombinedContext2 && other.size() == size() && other.containsAll(this)

    private fun containsAll(context: CombinedContext2): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) {
                return false
            }
            val next = cur.left
            if (next is CombinedContext2) {
                cur = next
            } else {
                // The end of the chain is a single element and is checked last.
                val element: CoroutineContext.Element = next as CoroutineContext.Element
                return contains(element)
            }
        }
    }

    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    /**
     * Folds each element of the added context onto this one through PlusOperation, starting from
     * this context.
     */
    override fun plus(context: CoroutineContext): CoroutineContext =
        if (context === EmptyCoroutineContext) this else context.fold(this, PlusOperation)

    override fun toString(): String = "[" + fold("",
        ElementStringifier
    ) + "]"

}
