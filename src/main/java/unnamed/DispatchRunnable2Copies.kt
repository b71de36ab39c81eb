/*
 * Runs one posted action chosen by type, casting target to the class that type expects; a
 * mismatched target throws ClassCastException. Each branch works only on its own target's fields
 * and methods, so this one Runnable class serves activities, Room live data, result tasks, polls
 * and toasts. Any type without a branch of its own falls to the last one, which treats target as a
 * ByteBuffer.
 */
package unnamed

import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.ui.platform.AndroidComposeView
import androidx.core.widget.NestedScrollView
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.activity.poll.PollDialogActivity
import com.zoho.showtime.viewer.activity.question.NewQuestionsListActivity
import com.zoho.showtime.viewer.application.activity.join.JoinScreenActivity
import com.zoho.showtime.viewer.model.poll.PollRuntimeDetail
import com.zoho.showtime.viewer.modules.home.presentation.view.videoFeed.VideoFeedGridView
import com.zoho.showtime.viewer.modules.home.presentation.view.videoFeed.VideoFeedUpdate
import com.zoho.showtime.viewer.util.api.OAuthLoginUtil
import java.nio.ByteBuffer
import org.webrtc.JavaI420Buffer

/**
 * The kinds of DispatchRunnable2 that nothing in the tree constructs: copies of library lambdas
 * (activity, back-press and DASH media source callbacks, a toast queue, a scroll view's end scroll,
 * a WebRTC buffer release) and app lambdas that no screen posts any more. Left out of the build
 * (README).
 */
class DispatchRunnable2Copies(private val target: Any, private val type: Int) : Runnable {

    override fun run() {
        when (type) {
            0 -> (target as ComponentActivity).invalidateOptionsMenu()

            1 -> (target as OnBackPressedDispatcher).d()

            2 -> (target as StateHolder).update(false)

            3 -> {
                target as AndroidComposeView
                target.A0 = false
                val lastEvent = target.u0
                val motionEvent = lastEvent!!
                // The stored event must still be a hover exit. Any other action throws instead of
                // being dispatched, and a null event fails first at the !! with
                // NullPointerException.
                if (motionEvent.actionMasked != 10) {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                }
                target.Q(motionEvent)
            }

            4 -> {
                target as PendingTask
                target.task.execute()
            }

            5 -> {
                target as RefreshingLiveData<*, *>
                val isObserved = target.isObserved()
                // compareAndSet runs before the observed check, so refreshPending becomes true
                // even when nothing observes. Only the call that flips it from false may queue
                // refreshTask, on the transaction executor while inside a transaction and on the
                // query executor otherwise.
                if (target.refreshPending.compareAndSet(false, true) && isObserved) {
                    (if (target.inTransaction) target.database.transactionExecutor() else target.database.queryExecutor()).execute(target.refreshTask)
                }
            }

            6 -> {
                target as ResultTask
                // Nothing runs until the task holds a result. A non-null value goes to the success
                // listeners; otherwise the exception goes to the failure listeners.
                val result = target.result ?: return
                val value = result.value
                if (value != null) {
                    synchronized(target) {
                        // The loop runs over a copy, so a listener may change the list without a
                        // ConcurrentModificationException. The lock is reentrant, so a listener on
                        // this thread is not blocked by it.
                        for (listener in ArrayList(target.successListeners)) {
                            (listener as ResultListener).onResult(value)
                        }
                    }
                } else {
                    val exception = result.exception
                    synchronized(target) {
                        val listeners = ArrayList(target.failureListeners)
                        // With no failure listener, the exception is only written as a warning
                        // instead of being lost.
                        if (listeners.isEmpty()) {
                            ResultLogger.warning(
                                "Lottie encountered an error but no failure listener was added:",
                                exception
                            )
                        } else {
                            for (listener in listeners) {
                                (listener as ResultListener).onResult(exception)
                            }
                        }
                    }
                }
            }

            7 -> {
                target as SessionController
                // the state is always null here, so the read is skipped and stop() is reached
                val state: SessionController.State? = null
                state?.code
                target.stop()
            }

            8 -> {
                target as AnalyticsDispatcher
                val eventTime = target.currentEventTime()
                // One event time is read and used both for the event and for its action.
                target.sendEvent(eventTime, 1028, EventTimeAction(eventTime, 2))
                target.listeners.release()
            }

            9 -> {
                target as ListenerRegistry.Registration
                // The removed flag makes this idempotent: a second run does nothing. A null
                // handler skips only the release, and the registration is still removed.
                if (!target.removed) {
                    target.handler?.release(target.token)
                    target.registry.registrations.remove(target)
                    target.removed = true
                }
            }

            10 -> (target as DashMediaSource).B()

            11 -> {
                target as AnimationScheduler
                target.animator.start()
                // Each run starts the animator and schedules nextStep again after 2000 ms.
                target.scheduleDelayed(target.nextStep, 2000L)
            }

            13 -> {
                target as LoginStateObserver
                // The handle of the new observation replaces whatever observerJob held before.
                target.observerJob = OAuthLoginUtil.loginState.observe(target.observer)
            }

            14 -> {
                target as PollDialogActivity
                // The flag is set before the queue is read, so it is true even when the screen
                // then finishes.
                target.isShowingQueuedPoll = true
                val detail: PollRuntimeDetail? = target.pendingPolls.poll()
                // poll() returns null on an empty queue, and then the activity finishes.
                if (detail == null) {
                    target.finish()
                } else {
                    target.currentPoll = detail
                    target.currentPollId = detail.pollId
                    // Per-poll state (selection count 0, a fresh AnswerState) is reset before the
                    // view is created, bound and shown, in that order.
                    target.selectionCount = 0
                    target.answerState = PollDialogActivity.AnswerState()
                    target.pollView = target.createPollView(target, null, detail)
                    target.bindPollView(target.pollView, detail)
                    target.showPollView(target.pollView)
                }
            }

            15 -> {
                target as PollResultsListener
                val activity = target.activity
                activity.resultsAdapter?.setResults(activity.pollResultList)
                // Only poll type 3 also fills the rating bar layout with the results.
                if (activity.pollType == 3) {
                    activity.updateRatingBar(
                        activity.pollView.findViewById(R.id.my_poll_rating_bar_layout),
                        activity.pollResultList
                    )
                }
            }

            18 -> {
                target as RefreshController
                target.refresh()
            }

            21 -> {
                target as Toast
                // The toast shown before is cancelled, then this one is shown and recorded, so the
                // next toast posted this way cancels it in turn.
                ToastUtils.currentToast?.cancel()
                target.show()
                ToastUtils.currentToast = target
            }

            19 -> {
                target as HomeScreenBinding
                target.contentView.refresh()
            }

            else -> JavaI420Buffer.a(target as ByteBuffer)
        }
    }
}
