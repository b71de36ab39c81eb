/*
 * Passes each media access request state to the view model's handler.
 */
package unnamed

class MediaAccessStateCollectorBody(private val viewModel: RemotePublisherViewModel) {
    suspend operator fun invoke(it: AccessRequestState) = viewModel.handleMediaAccessState(it)
}
