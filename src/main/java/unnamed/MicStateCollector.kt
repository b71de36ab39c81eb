/*
 * Each mic state goes to a new body for the view model; a newer state cancels the older one's
 * block.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

class MicStateCollector(private val flow: Flow<ActiveState>, private val viewModel: RemotePublisherViewModel) {
    suspend fun run() { flow.collectLatest { MicStateCollectorBody(viewModel).invoke(it) } }
}
