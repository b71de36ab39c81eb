/*
 * Passes each screen share state to a new ScreenShareStateCollectorBody built for the view model.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

class ScreenShareStateCollector(private val flow: Flow<ScreenShareState>, private val viewModel: RemotePublisherViewModel) {
    /**
     * collectLatest cancels an unfinished body once a newer state arrives.
     */
    suspend fun run() { flow.collectLatest { ScreenShareStateCollectorBody(viewModel).invoke(it) } }
}
