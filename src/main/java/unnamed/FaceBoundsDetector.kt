/*
 * Runs ML Kit face detection on the bitmap held by the host activity's annotation view model,
 * inside a cancellable suspension. Nothing happens when that bitmap is null.
 */
package unnamed

import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.FaceDetection
import com.zoho.apptics.feedback.ui.AppticsImageAnnotationActivity
import kotlinx.coroutines.suspendCancellableCoroutine

class FaceBoundsDetector(private val hostActivity: AppticsImageAnnotationActivity) {

    private suspend fun detectFaceBounds() {
        suspendCancellableCoroutine<Unit> { _ ->
            hostActivity.binding.annotation.viewModel.image?.let {
                // Rotation 0 means the bitmap is passed to the detector exactly as stored, with no
                // turning.
                val image = InputImage.fromBitmap(it, 0)
                FaceDetection.getClient().process(image)
                // The detection result is not handled; execution ends with a NullPointerException
                throw NullPointerException()
            }
        }
    }
}
