/*
 * Animates a scroll by a given distance within one scroll session. It returns how far the state
 * actually moved, which can fall short of the request at a scroll bound.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.ScrollScope
import kotlin.jvm.internal.Ref

suspend fun ScrollableState.animateScrollBy(
    value: Float,
    animationSpec: AnimationSpec<Float> = spring(),
): Float {
    val previousValue = Ref.FloatRef()
    scroll {
        animate(0f, value, 0f, animationSpec, ScrollDeltaApplier(previousValue, this))
    }
    return previousValue.element
}

// Scrolls by the difference to the last animated value and accumulates the consumed distance
private class ScrollDeltaApplier(
    private val previousValue: Ref.FloatRef,
    private val scrollScope: ScrollScope,
) : Function2<Float, Float, Unit> {
    override fun invoke(value: Float, velocity: Float) {
        val previous = previousValue.element
        // Adds what scrollBy consumed to the running total. For example, once value 30 has been
        // fully consumed, value 50 scrolls by 20 and stores 50.
        previousValue.element = scrollScope.scrollBy(value - previous) + previous
    }
}
