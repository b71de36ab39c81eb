/*
 * Maps a flow of media layouts to whether the view model's user is spotlighted. Each collection
 * collects the layouts again through a private collector. That collector matches the user's media
 * client id against each layout's spotlight list and emits one boolean per layout.
 */
package unnamed

import com.zoho.showtime.viewer.model.spotlight.MediaLayout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpotlightUserFlow(
    private val layouts: Flow<MediaLayout?>,
    private val viewModel: PublisherFeedViewModel
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        layouts.collect(
            SpotlightUserCollector(collector, viewModel)
        )
    }

    // Emits whether this user is one of the layout's spotlighted users
    private class SpotlightUserCollector(
        private val downstream: FlowCollector<Boolean>,
        private val viewModel: PublisherFeedViewModel
    ) : FlowCollector<MediaLayout?> {
        override suspend fun emit(value: MediaLayout?) {
            // A null layout emits false, and a null media client id never matches.
            val spotlightUsers: List<String> = value?.spotlightUsers ?: emptyList()
            val isSpotlighted = spotlightUsers.any { user ->
                val userId = viewModel.confUserJson.mediaClientId
                userId != null && userId.equals(user, false)
            }
            downstream.emit(isSpotlighted)
        }
    }
}
