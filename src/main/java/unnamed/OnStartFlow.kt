/*
 * Runs a start action, which may emit, before collecting the upstream into the same collector. The
 * file-level suppression gives access to the coroutines library's internal SafeCollector. If the
 * action throws, the finally block still runs, but the exception propagates and the upstream is
 * never collected.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector

class OnStartFlow(
    private val onStartAction: suspend FlowCollector<Any?>.() -> Unit,
    private val upstream: Flow<Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // The start action emits through a checked collector that is released afterwards
        val safeCollector = SafeCollector(collector, currentCoroutineContext())
        try {
            safeCollector.onStartAction()
        } finally {
            safeCollector.releaseIntercepted()
        }
        upstream.collect(collector)
    }
}
