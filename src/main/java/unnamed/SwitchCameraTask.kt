/*
 * Disables the given view while the publisher switches camera on the video feed's renderer, then
 * enables it again.
 */
package unnamed

import android.view.View
import org.webrtc.SurfaceViewRenderer

class SwitchCameraTask(private val view: View, private val controller: CameraViewControllerImpl) {

    suspend fun execute() {
        view.isEnabled = false
        controller.zConfPublisher.switchCamera(
            controller.videoFeedBinding.videoFeedView.videoView as SurfaceViewRenderer
        )
        view.isEnabled = true
    }
}
