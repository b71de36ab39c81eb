package unnamed

/**
 * Forwards each mic state to the view model without changing it.
 */
class AccessCollector1Body(private val viewModel: RemotePublisherViewModel) {
    suspend operator fun invoke(it: ActiveState) = viewModel.updateForMicState(it)
}
