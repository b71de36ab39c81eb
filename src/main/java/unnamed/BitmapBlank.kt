@file:JvmName("BitmapBlankKt")

package unnamed

import android.graphics.Bitmap

/**
 * Whether the bitmap shows nothing: every pixel of a coarse grid (at most 16 by 16) has the colour
 * of the first one, as a video frame that is still all black does.
 */
fun Bitmap.isBlank(): Boolean {
    if (width == 0 || height == 0) return true
    val first = getPixel(0, 0)
    val stepX = maxOf(1, width / 16)
    val stepY = maxOf(1, height / 16)
    for (y in 0 until height step stepY) {
        for (x in 0 until width step stepX) {
            if (getPixel(x, y) != first) return false
        }
    }
    return true
}
