/*
 * Builds the talk state used when no running-talk update arrives in time: it may log a debug note,
 * then returns a copy with the animation state advanced and playback paused.
 */
package unnamed

import com.zoho.showtime.viewer.model.RunningTalk
import com.zoho.showtime.viewer.modules.home.presentation.view.ViewPresentationViewModel

class VideoPauseOnTimeout(
    private val view: ViewPresentationViewModel,
    private val talk: RunningTalk
) : Function1<Long, RunningTalk> {
    override fun invoke(timeOutAnimationState: Long): RunningTalk {
        // Logging runs only with debug flags on, and any exception from it is swallowed so the
        // copy is still returned.
        if(DebugFlags.enabled) {
            try {
                AppGlobals.analytics.logDebug(view.javaClass.simpleName + ":" + System.identityHashCode(view), "Video runningTalk not received for 30000 milliseconds. Pausing video...")
            }
            catch(e: Exception) {

            }
        }

        // Advances by the 30000 ms timeout, e.g. animationState 5000 becomes 35000, and sets
        // videoPlayBackStatus to 2 (paused).
        return talk.copy(
            animationState = talk.animationState + 30000L,
            videoPlayBackStatus = 2
        )
    }
}
