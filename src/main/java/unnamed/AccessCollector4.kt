package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

class AccessCollector4(private val flow: Flow<ScreenShareState>, private val viewModel: RemotePublisherViewModel) {
    /**
     * collectLatest cancels a still-running handler when a newer screen-share state arrives.
     */
    suspend fun run() { flow.collectLatest { AccessCollector4Body(viewModel).invoke(it) } }
}
