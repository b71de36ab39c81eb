/*
 * Acts on a tap over the video feed by branching on the bottom bar's visibility, and returns true
 * in both branches.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.zoho.showtime.viewer.remote.session.RemotePresentationHomeActivity
import androidx.transition.TransitionManager

class BottomBarVisibilityAction(private val videoFeedHost: VideoFeedController, private val delayedHideTask: Runnable) : Function0<Boolean> {
    override fun invoke(): Boolean {
        if (videoFeedHost.videoFeedBinding.value.bottomBar.visibility == View.VISIBLE) {
            (videoFeedHost.context.findActivity() as? RemotePresentationHomeActivity)?.sessionImmersiveModeViewModel?.onUserTappedScreen()
        } else {
            TransitionManager.beginDelayedTransition(videoFeedHost.videoFeedBinding.value.root as ViewGroup, null)
            videoFeedHost.videoFeedBinding.value.viewModel?.isMuted?.set(false)
            // delayedHideTask runs 5000 ms later on the bottom bar's message queue.
            videoFeedHost.videoFeedBinding.value.bottomBar.postDelayed(delayedHideTask, 5000)
        }
        return true
    }
}
