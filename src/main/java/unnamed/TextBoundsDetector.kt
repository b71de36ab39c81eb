/*
 * Suspends until on-device text recognition has finished on the annotation view model's current
 * bitmap. The bitmap is wrapped with rotation 0 and handed to a recognizer built with default
 * options. When the task completes, whether it succeeded or failed, the recognizer is closed and
 * the coroutine is resumed.
 */
package unnamed

import android.graphics.Bitmap
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import com.zoho.apptics.feedback.ui.AppticsImageAnnotationActivity
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Detects the bounds of text elements in an image.
 */
class TextBoundsDetector(private val viewActivity: AppticsImageAnnotationActivity) {
    suspend fun detectTextBounds() {
        suspendCancellableCoroutine<Unit> { continuation ->
            val image: Bitmap? = viewActivity.binding.annotation.viewModel.image
            if (image != null) {
                val inputImage = InputImage.fromBitmap(image, 0)
                val recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
                recognizer.process(inputImage)
                    .addOnCompleteListener {
                        recognizer.close()
                        continuation.resume(Unit)
                    }
            }
        }
    }
}
