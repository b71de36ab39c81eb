/*
 * Passes each mic state to the view model's mic state update.
 */
package unnamed

class MicStateCollectorBody(private val viewModel: RemotePublisherViewModel) {
    suspend operator fun invoke(it: ActiveState) = viewModel.updateForMicState(it)
}
