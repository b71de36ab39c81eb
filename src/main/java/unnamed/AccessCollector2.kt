package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

class AccessCollector2(private val flow: Flow<ActiveState>, private val viewModel: RemotePublisherViewModel) {
    /**
     * collectLatest cancels a still-running update when a newer camera state arrives.
     */
    suspend fun run() { flow.collectLatest { AccessCollector2Body(viewModel).invoke(it) } }
}
