package unnamed

import android.animation.ValueAnimator
import com.zoho.showtime.viewer.modules.home.presentation.view.test.result.ScorePercentageView

/**
 * Kind 0 expects a FlowLayoutController target animated with Float values; any other kind expects
 * a ScorePercentageView animated with Int values.
 */
class ListenerWrapper(val target: Any, val kind: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (kind == 0) {
            // Applies the animated alpha to the controller's views
            val controller = target as FlowLayoutController
            val alpha = animation.animatedValue as Float
            controller.firstFadeView?.alpha = alpha
            controller.secondFadeView?.alpha = alpha
            controller.thirdFadeView?.alpha = alpha
        } else {
            val animatedValue: Any = animation.animatedValue
            val view = target as ScorePercentageView
            // An animated value of 30 leaves 70 remaining.
            view.remainingPercentage = 100 - (animatedValue as Int)
            view.invalidate()
        }
    }
}
