package unnamed

/**
 * Forwards each camera state to the view model without changing it.
 */
class AccessCollector2Body(private val viewModel: RemotePublisherViewModel) {
    suspend operator fun invoke(it: ActiveState) = viewModel.updateForCameraState(it)
}
