/*
 * Emits an upstream value only when it is the first or areEquivalent says it differs from the last
 * emitted one. The internal NULL sentinel, reached by suppressing visibility checks, lets a
 * genuine null still count as a first value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL

internal class DistinctFlow<T>(
	private val upstream: Flow<T>,
	private val areEquivalent: (old: Any?, new: Any?) -> Boolean
) : Flow<T> {

	private val keySelector: (T) -> Any? = { it }

	override suspend fun collect(collector: FlowCollector<T>) {
		// NULL marks that nothing has been emitted yet
		var previousKey: Any? = NULL
		upstream.collect { value ->
			val key = keySelector(value)
			// The key is the value itself, so with values 1, 1, 2 and plain equality, only 1 and 2
			// are emitted.
			if (previousKey === NULL || !areEquivalent(previousKey, key)) {
				previousKey = key
				collector.emit(value)
			}
		}
	}
}
