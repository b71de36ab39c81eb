/*
 * Runs one of three deferred UI actions picked by caseId when the Runnable is executed. Case 11
 * re-lays out the join screen's app bar and card, case 12 opens the poll screen, and case 13
 * forwards a timer string. Each case casts receiver and argument to its own types, so a caller
 * must pair every caseId with matching objects or a ClassCastException follows. Any other caseId
 * does nothing.
 */
package unnamed

import android.graphics.Color
import android.graphics.SurfaceTexture
import android.media.AudioManager
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import com.zoho.showtime.viewer.application.activity.join.JoinScreenActivity
import com.zoho.showtime.viewer.model.poll.PollRuntimeDetail
import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity
import org.webrtc.VideoFrame
import org.webrtc.VideoSource

/**
 * Runs one of several small deferred actions, selected by [caseId], on [receiver] and [argument].
 */
class DispatchRunnable4(
    val receiver: Any?,
    val argument: Any?,
    val caseId: Int,
) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (caseId) {
            11 -> {
                val binding = receiver as JoinScreenBinding
                val activity = argument as JoinScreenActivity
                // One array is reused for every getLocationInWindow call; index 1 is the window y
                // coordinate, so each read of location[1] must follow its own measurement.
                val location = IntArray(2)
                binding.appBar.getLocationInWindow(location)
                val appBarTop = location[1]
                val appBarHeight = activity.getUsableHeight(binding.appBar.height + appBarTop)
                val layoutParams = binding.appBarBackground.layoutParams
                layoutParams.height = appBarHeight
                binding.appBarBackground.layoutParams = layoutParams
                binding.contentContainer.setBackgroundColor(Color.TRANSPARENT)
                binding.appBarBackground.visibility = View.VISIBLE
                binding.headerImage.getLocationInWindow(location)
                val imageTop = location[1]
                val imageBottom = binding.headerImage.height + imageTop
                binding.cardView.getLocationInWindow(location)
                val cardTop = location[1]
                // The card's top lying above the header image's bottom means they overlap. Only
                // then is the flag cleared and the card moved.
                if (cardTop < imageBottom) {
                    binding.viewModel!!.visibilityFlag.set(false)
                    // The target top sits half of the app bar's spare height below the logo. For
                    // example, appBarHeight 200 and a logo height of 80 give 200 - 120 / 2 = 140,
                    // so a card at y 300 gives a translation of 160.
                    val cardViewRequiredTop = appBarHeight - (appBarHeight - binding.logoView.height) / 2
                    val cardViewTranslationY = cardTop - cardViewRequiredTop
                    if (DebugFlags.isDebug) {
                        try {
                            AppGlobals.analytics.logDebug(
                                binding.javaClass.simpleName + ":" + System.identityHashCode(binding),
                                "onKeyboardVisible image overlaps cardViewRequiredTop: " + cardViewRequiredTop +
                                        ", cardViewTranslationY: " + cardViewTranslationY
                            )
                        } catch (exception: Exception) {
                            // Debug logging failures are ignored
                        }
                    }
                    // A positive translation lifts the scroll view by lowering its top margin that
                    // much, 160 in the example above. A card already at or above the target stays
                    // put.
                    if (cardViewTranslationY > 0) {
                        val view: View = activity.binding.nestedScrollView
                        val params = view.layoutParams as ViewGroup.MarginLayoutParams
                        params.topMargin += -cardViewTranslationY
                        view.layoutParams = params
                    }
                }
            }
            12 -> {
                // A poll the presenter started while the home screen is in the foreground: the
                // poll screen opens for it.
                val activity = receiver as PresentationHomeActivity
                val detail = argument as PollRuntimeDetail
                activity.getSessionHelper().gotoPollDialogScreen(detail.pollId)
            }
            13 -> {
                val activity = receiver as PresentationHomeActivity
                val timerText = argument as String
                activity.updateTimerText(timerText)
            }
        }
    }
}
