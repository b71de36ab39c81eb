/*
 * Animates an opacity value to fully visible (1) or hidden (0), then runs the end callback once
 * the animation finishes.
 */
package unnamed

class AnimatedOpacitySuspendLambda(
    private val animatable: Animatable2<Float, ce>,
    private val targetVisible: Boolean,
    private val animationSpec: PropertyMapper<Float>,
    private val onAnimationEnd: () -> Unit
) {

    suspend fun invokeSuspend() {
        val targetValue = if (targetVisible) 1f else 0f
        animatable.animateTo(targetValue, animationSpec = animationSpec)
        onAnimationEnd?.invoke()
    }
}
