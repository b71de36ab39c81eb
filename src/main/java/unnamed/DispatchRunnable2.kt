/*
 * A Runnable that runs one of several deferred UI or lifecycle actions on its target, picked by
 * the integer type code it was built with. Each branch first casts the target to the class that
 * code expects, so pairing a code with a different kind of object fails with a ClassCastException
 * when the runnable runs. Codes 12, 16, 17, 20 and 22 have branches, and any other code does
 * nothing.
 */
package unnamed

import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.core.widget.NestedScrollView
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.activity.poll.PollDialogActivity
import com.zoho.showtime.viewer.activity.question.NewQuestionsListActivity
import com.zoho.showtime.viewer.application.activity.join.JoinScreenActivity
import com.zoho.showtime.viewer.model.poll.PollRuntimeDetail
import com.zoho.showtime.viewer.modules.home.presentation.view.videoFeed.VideoFeedGridView
import com.zoho.showtime.viewer.modules.home.presentation.view.videoFeed.VideoFeedAdapter
import com.zoho.showtime.viewer.util.api.OAuthLoginUtil
import java.nio.ByteBuffer
import org.webrtc.JavaI420Buffer

class DispatchRunnable2(private val target: Any, private val type: Int) : Runnable {

    override fun run() {
        when (type) {
            12 -> {
                // Nothing happens unless started is true. When pending is false, resumed is set
                // just before the second check, so that check also passes in the same run.
                target as AppticsLifecycleTracker
                if (target.started) {
                    if (!target.pending) {
                        target.dispatchLifecycleEvent(LifecycleEvent.ON_START)
                        target.resumed = true
                    }
                    if (target.resumed) {
                        target.resumed = false
                        target.dispatchLifecycleEvent(LifecycleEvent.ON_STOP)
                        target.appticsEngagementManager.release()
                    }
                }
            }

            16 -> {
                target as NewQuestionsListActivity
                // The counts are refreshed only once the list adapter exists.
                if (target.listAdapter != null) {
                    target.refreshCounts()
                }
            }

            17 -> {
                target as JoinScreenActivity
                // One array is reused for both location calls, and index 1 holds the y coordinate
                // in the window.
                val location = IntArray(2)
                target.binding.scrollView.getLocationInWindow(location)
                val scrollViewTop = location[1]
                target.binding.appBarLayout.getLocationInWindow(location)
                val appBarBottom = target.binding.appBarLayout.bottom + location[1]
                // The margin is the gap from the scroll view top to the app bar bottom. For
                // example, scroll view top 300, app bar window y 100 and app bar bottom 250 give
                // appBarBottom 350 and bottomMargin 50. If the app bar ends above the scroll view
                // top, the margin is negative.
                val bottomMargin = appBarBottom - scrollViewTop
                if (DebugFlags.loggingEnabled) {
                    try {
                        AppGlobals.analytics.logDebug(
                            "JoinScreenActivity:" + System.identityHashCode(target),
                            "addBottomMarginToHeaderView appBarBottom: $appBarBottom, scrollViewTop: $scrollViewTop, bottomMargin: $bottomMargin"
                        )
                    } catch (e: Exception) {
                        // debug logging must never break the layout update
                    }
                }
                val headerContainer = target.binding.headerContainer
                // The cast needs the header's parent to use MarginLayoutParams, and otherwise it
                // throws.
                val params = headerContainer.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, bottomMargin)
                // Assigning the params back through setLayoutParams is what makes the view request
                // a new layout with the margin.
                headerContainer.layoutParams = params
            }

            20 -> {
                target as VideoFeedGridView
                // The payload lets the adapter rebind only the current page instead of the whole
                // item. The !! throws if the pager has no adapter.
                target.viewPager.adapter!!.notifyItemChanged(target.viewPager.currentItem, VideoFeedAdapter.ViewUpdatePayload)
            }

            22 -> {
                target as NestedScrollView
                // At least one child is needed, since the last child's bottom is read directly.
                val lastChild = target.getChildAt(target.childCount - 1)
                val height = lastChild.bottom + target.paddingBottom
                val scrollY = target.scrollY
                // The view scrolls so the content bottom meets the viewport bottom. For example,
                // child bottom 1200, padding 20, height 800 and scrollY 100 give a scroll of 320,
                // and an already-bottomed view scrolls by 0.
                target.smoothScrollBy(0, height - (target.height + scrollY))
            }

        }
    }
}
