/*
 * Blurs a bitmap on the default dispatcher, then sets the result on the view from the main thread.
 */
package unnamed

import android.graphics.Bitmap
import com.zoho.showtime.viewer.remote.session.customView.webrtcFrameBlur.VideoFrameBlurView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

suspend fun VideoFrameBlurView.blurAndSetBitmap(bitmap: Bitmap) = coroutineScope {
    val _blurredBitmap = withContext(Dispatchers.Default) { bitmap.blur(1) }
    // Skipped when the scope was cancelled during the blur.
    if (isActive) withContext(Dispatchers.Main) { setImageBitmap(_blurredBitmap) }
}
