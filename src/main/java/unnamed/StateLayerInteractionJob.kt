/*
 * Calls animateTo on the state layer's c with the stored target alpha and animation spec whenever
 * run is invoked.
 */
package unnamed
import androidx.compose.material.ripple.StateLayer

import androidx.compose.animation.core.AnimationSpec

class StateLayerInteractionJob(
    private val stateLayer: StateLayer,
    private val targetAlpha: Float,
    private val animationSpec: AnimationSpec<Float>,
) {
    suspend fun run() {
        stateLayer.c.animateTo(targetAlpha, animationSpec)
    }
}
