package unnamed

import android.animation.ValueAnimator

/**
 * The kind of ListenerWrapper that nothing in the app constructs: a flow layout's fade (kind 0),
 * whose FlowLayoutController stands nowhere. Left out of the build (README).
 */
object ListenerWrapperCopies {
    fun onAnimationUpdate(target: Any, animation: ValueAnimator) {
            // Applies the animated alpha to the controller's views
            val controller = target as FlowLayoutController
            val alpha = animation.animatedValue as Float
            controller.firstFadeView?.alpha = alpha
            controller.secondFadeView?.alpha = alpha
            controller.thirdFadeView?.alpha = alpha
    }
}
