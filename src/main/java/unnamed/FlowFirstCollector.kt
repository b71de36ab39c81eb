@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlin.jvm.internal.Ref

/**
 * A flow collector that stores the first value matching the predicate and aborts the
 * flow collection.
 */
class FlowFirstCollector(
    val flowSource: suspend (Any?) -> Boolean,
    val resultHolder: Ref.ObjectRef<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (flowSource(value)) {
            // Stored before throwing, so code that catches the abort can still read the matched
            // value.
            resultHolder.element = value
            // Abort collecting
            throw AbortFlowException(this)
        }
    }
}
