package unnamed

import android.animation.ValueAnimator
import com.zoho.showtime.viewer.modules.home.presentation.view.test.result.ScorePercentageView

/**
 * Kind 0 (a flow layout's fade) stands in ListenerWrapperCopies; any other kind expects
 * a ScorePercentageView animated with Int values.
 */
class ListenerWrapper(val target: Any, val kind: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        run {
            val animatedValue: Any = animation.animatedValue
            val view = target as ScorePercentageView
            // An animated value of 30 leaves 70 remaining.
            view.remainingPercentage = 100 - (animatedValue as Int)
            view.invalidate()
        }
    }
}
