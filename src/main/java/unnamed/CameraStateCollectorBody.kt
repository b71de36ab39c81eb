/*
 * Passes each camera state to the view model's camera state update.
 */
package unnamed

class CameraStateCollectorBody(private val viewModel: RemotePublisherViewModel) {
    suspend operator fun invoke(it: ActiveState) = viewModel.updateForCameraState(it)
}
