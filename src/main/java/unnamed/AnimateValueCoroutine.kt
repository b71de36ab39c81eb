/*
 * Drains a channel of target values and animates the Animatable toward each one, launching one
 * coroutine per target in the given scope. The animation spec and finish callback are read from
 * State inside each coroutine, so their latest values are used.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

suspend fun animateValueCoroutine(
    scope: CoroutineScope,
    values: Channel<Any>,
    animatable: Animatable<Any?, AnimationVector>,
    animationSpecState: State<AnimationSpec<Any?>>,
    onFinishedState: State<((Any?) -> Unit)?>
) {
    // Loops until the channel is closed.
    for (value in values) {
        // Prefer a target that is already queued over the one just received
        val polled = values.tryReceive()
        // If A is received while B is already queued, the target becomes B and A is dropped.
        val nextTarget: Any = polled.getOrNull() ?: value
        scope.launch {
            if (nextTarget == animatable.targetValue) {
                return@launch
            }
            animatable.animateTo(nextTarget, animationSpecState.value)
            // Not reached when a later animateTo cancels this one.
            onFinishedState.value?.invoke(animatable.value)
        }
    }
}
