/*
 * Animates the swipeable state to the target value only when it differs from the current value.
 */
package unnamed

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState

@OptIn(ExperimentalMaterialApi::class)
suspend fun <T> syncSwipeableState(animationTargetValue: T, swipeableState: SwipeableState<T>) {
    if (animationTargetValue != swipeableState.currentValue) {
        swipeableState.animateTo(animationTargetValue)
    }
}
