/*
 * Each access request state goes to a new body for the view model; a newer state cancels the block
 * still handling the older one.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

class MediaAccessStateCollector(private val flow: Flow<AccessRequestState>, private val viewModel: RemotePublisherViewModel) {
    suspend fun run() { flow.collectLatest { MediaAccessStateCollectorBody(viewModel).invoke(it) } }
}
