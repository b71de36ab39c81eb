/*
 * Feeds each camera fallback action into a new body; collectLatest cancels an unfinished one when
 * another action arrives.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

class CameraFallbackCollector(private val flow: Flow<MuteAction>, private val viewModel: RemotePublisherViewModel) {
    suspend fun run() { flow.collectLatest { CameraFallbackCollectorBody(viewModel).invoke(it) } }
}
