/*
 * A Runnable that casts target according to actionId, so the id and the target's type must match
 * or the cast throws. Id 11 adds bottom space to a question list, 13 animates the video feed and
 * mutes it, and 14 scrolls a nested scroll view to its end. Any other id shows a search dialog,
 * building it on first use.
 */
package unnamed

import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.transition.TransitionManager
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.zoho.apptics.feedback.ui.AppticsFeedbackActivity
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.activity.poll.PollDialogActivity
import com.zoho.showtime.viewer.modules.home.presentation.view.presentation.PresentationView
import com.zoho.showtime.viewer.modules.home.presentation.view.presentation.thumbnailList.PresentedSlidesView
import kotlinx.coroutines.launch

// Runs one of several deferred actions on the target, selected by actionId.
class ViewActionRunnable(val target: Any, val actionId: Int) : Runnable {

    override fun run() {
        when (actionId) {
            11 -> (target as PreviewTestFragment).binding.run {
                // Sums the button height, its bottom margin (0 when the layout params carry no
                // margins) and the margin_4 dimension, for example 120 + 16 + 8 = 144 px.
                val totalBottomPadding =
                    submitButton.height + ((submitButton.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) + submitButton.context.resources.getDimensionPixelOffset(
                        R.dimen.margin_4
                    )
                questionList.addItemDecoration(BottomSpaceItemDecoration(totalBottomPadding))
            }

            13 -> (target as VideoFeedController).run {
                // The transition starts before the mute flag changes, so the view updates that
                // follow are animated.
                TransitionManager.beginDelayedTransition(videoFeedBinding.value.root as ViewGroup, null)
                videoFeedBinding.value.viewModel?.isMuted?.set(true)
            }

            14 -> (target as NestedScrollView).run {
                // The second argument is the child's bottom plus bottom padding minus (height plus
                // scrollY), for example 1600 + 0 - (800 + 200) = 600.
                smoothScrollBy(
                    0,
                    getChildAt(0).bottom + paddingBottom - (height + scrollY),
                )
            }

            else -> (target as SearchDialogController).run {
                // The dialog is built once and reused on later runs.
                if (dialog == null) {
                    val builder = ViewerSessionManager.INSTANCE.createAlertDialogBuilder(activity)
                    builder.setCancelable(true)
                    view =
                        activity.layoutInflater.inflate(R.layout.mtime_zone_search_view_dialog, null)
                    builder.setView(view)
                    dialog = builder.create().also { it.setCanceledOnTouchOutside(true) }
                    // retryHelper receives the dismiss callback.
                    dialog?.setOnDismissListener(retryHelper)
                }
                // Showing is skipped if the activity is finishing or the dialog is already
                // visible. resizeDialog still runs in every case.
                if (dialog != null && !activity.isFinishing && !dialog!!.isShowing) {
                    dialog!!.show()
                }
                resizeDialog()
            }
        }
    }
}
