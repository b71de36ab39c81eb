/*
 * Restarts a cursor blink: snaps alpha to opaque, then fades to transparent.
 */
package unnamed
import androidx.compose.animation.core.AnimationVector1D

class CursorBlinkAnimation(private val cursorAlpha: Animatable<Float, AnimationVector1D>) {
    suspend fun blink() {
        cursorAlpha.snapTo(1f)
        cursorAlpha.animateTo(0f, cursorAnimationSpec)
    }
}
