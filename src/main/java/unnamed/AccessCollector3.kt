package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

class AccessCollector3(private val flow: Flow<AccessRequestState>, private val viewModel: RemotePublisherViewModel) {
    /**
     * collectLatest cancels a still-running handler when a newer access state arrives.
     */
    suspend fun run() { flow.collectLatest { AccessCollector3Body(viewModel).invoke(it) } }
}
