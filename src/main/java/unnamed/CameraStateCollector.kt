/*
 * Runs a fresh collector body for each active state; a newer state cancels the running one.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

class CameraStateCollector(private val flow: Flow<ActiveState>, private val viewModel: RemotePublisherViewModel) {
    suspend fun run() { flow.collectLatest { CameraStateCollectorBody(viewModel).invoke(it) } }
}
