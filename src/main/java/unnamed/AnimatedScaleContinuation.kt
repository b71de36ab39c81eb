/*
 * Suspends while animating this float Animatable to full scale 1 when visible, or shrinks it to
 * 0.8, using the given spec.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Animatable

suspend fun Animatable<Float, AnimationVector1D>.animateScale(visible: Boolean, animationSpec: AnimationSpec<Float>) {
    val targetValue = if (visible) 1f else 0.8f
    animateTo(targetValue, animationSpec)
}
