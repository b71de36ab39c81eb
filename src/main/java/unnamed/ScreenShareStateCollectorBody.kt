/*
 * Passes each screen share state to the view model's handler.
 */
package unnamed

class ScreenShareStateCollectorBody(private val viewModel: RemotePublisherViewModel) {
    suspend operator fun invoke(it: ScreenShareState) = viewModel.handleScreenShareState(it)
}
