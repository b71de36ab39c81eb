/*
 * Runs one of several unrelated actions on target, chosen by taskType, and casts target to the
 * type that case expects, so a mismatched pair fails with ClassCastException. The activity case
 * has two paths. On API 28 and later it calls recreate() directly. Below that it tries a
 * reflective relaunch through ActivityRecreator, with lifecycle callbacks registered around the
 * relaunch, and falls back to recreate() on any failure. Other cases register a multi-instance
 * invalidation callback, release a video surface, drain and draw one pending GL frame under a
 * lock, re-send a grid's current page, reveal a presentation view with a transition, or update a
 * poll's submit state from a star rating.
 */
package unnamed

import android.app.Activity
import android.os.Build
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.activity.engage.FeedbackActivity
import com.zoho.showtime.viewer.activity.poll.PollDialogActivity
import com.zoho.showtime.viewer.application.activity.settings.SettingsActivity
import com.zoho.showtime.viewer.model.poll.PollResult
import com.zoho.showtime.viewer.model.poll.PollRuntimeDetail
import com.zoho.showtime.viewer.modules.home.presentation.view.VideoFeedFragment
import com.zoho.showtime.viewer.modules.home.presentation.view.videoFeed.VideoFeedGridView
import com.zoho.showtime.viewer.util.api.OAuthLoginUtil
import com.zoho.showtime.viewer.view.custom.StarRatingView
import java.util.ArrayList
import java.util.concurrent.CountDownLatch
import org.webrtc.EglBase
import org.webrtc.GlUtil

/**
 * The kinds of DispatchRunnable3 that nothing in the app constructs any more: copies of library
 * lambdas (androidx.core's activity recreation, emoji2, Room's multi-instance invalidation client,
 * WorkManager's system alarm dispatcher, a GL surface and renderer) and app lambdas whose callers
 * now post their own. Left out of the build (README).
 */
class DispatchRunnable3Copies(
    val target: Any,
    val taskType: Int
) : Runnable {
    override fun run() {
        // There is no else branch, so a taskType with no case, such as 10, 11 or anything above
        // 14, makes run do nothing.
        when (taskType) {
            0 -> RunnableHelper.execute(target as RunnableHelper)
            1 -> {
                val activity = target as Activity
                // A finishing activity is left alone, so only a live activity is recreated.
                if (!activity.isFinishing) {
                    // Below API 28 the activity is relaunched through the activity thread, else recreate() is used
                    var recreated = true
                    if (Build.VERSION.SDK_INT >= 28) {
                        activity.recreate()
                    } else if ((!ActivityRecreator.needsRelaunchCall() || ActivityRecreator.relaunchMethod != null) &&
                        (ActivityRecreator.performStopActivityMethod2 != null || ActivityRecreator.performStopActivityMethod3 != null)
                    ) {
                        // This branch is only entered when a relaunch method exists wherever one
                        // is needed and at least one of the two performStop methods was resolved.
                        // Any Throwable inside it, including one rethrown from the relaunch, is
                        // caught at the end and clears recreated.
                        try {
                            // The token and the activity thread are read reflectively from the
                            // activity. A null for either sets recreated to false instead of
                            // attempting the relaunch.
                            val token = ActivityRecreator.tokenField.get(activity)
                            if (token != null) {
                                val activityThread = ActivityRecreator.mainThreadField.get(activity)
                                if (activityThread != null) {
                                    val application = activity.application
                                    // The callbacks are registered before the relaunch and handed,
                                    // together with the token, to a runnable posted to the main
                                    // handler. That runnable is queued ahead of the
                                    // UnregisterCallbacksRunnable posted afterwards on the same
                                    // handler, so it always runs first.
                                    val callbacks = ActivityRecreator.LifecycleCheckCallbacks(activity)
                                    application.registerActivityLifecycleCallbacks(callbacks)
                                    val handler = ActivityRecreator.mainHandler
                                    handler.post(LifecycleTokenRunnable(callbacks, token))
                                    try {
                                        if (ActivityRecreator.needsRelaunchCall()) {
                                            // The relaunch is invoked on the activity thread with
                                            // the token plus fixed arguments: nulls, a 0 and false
                                            // flags.
                                            ActivityRecreator.relaunchMethod.invoke(
                                                activityThread,
                                                token,
                                                null,
                                                null,
                                                0,
                                                false,
                                                null,
                                                null,
                                                false,
                                                false
                                            )
                                        } else {
                                            activity.recreate()
                                        }
                                    } catch (e: Throwable) {
                                        // Even when the relaunch throws, unregistering is still
                                        // posted so the callbacks do not stay registered. The
                                        // rethrow then reaches the outer catch, which clears
                                        // recreated so recreate() runs below.
                                        ActivityRecreator.mainHandler.post(UnregisterCallbacksRunnable(application, callbacks))
                                        throw e
                                    }
                                    // Unregistering is posted rather than done immediately, so it
                                    // runs only after the earlier LifecycleTokenRunnable on the
                                    // same queue.
                                    handler.post(UnregisterCallbacksRunnable(application, callbacks))
                                } else {
                                    recreated = false
                                }
                            } else {
                                recreated = false
                            }
                        } catch (e: Throwable) {
                            recreated = false
                        }
                    } else {
                        recreated = false
                    }
                    // Every path that could not relaunch reflectively sets recreated to false, so
                    // the activity is still recreated. On API 28 and later recreate() already ran
                    // and the flag stays true.
                    if (!recreated) {
                        activity.recreate()
                    }
                }
            }
            2 -> (target as androidx.emoji2.text.e.b).c()
            3 -> {
                DetachedCallbacks.onRun(target)
            }
            4 -> {
                val client = target as InvalidationClient
                try {
                    // With a null service nothing is registered: no session id is stored and no
                    // observer is added.
                    val service = client.service
                    if (service != null) {
                        // The session id returned by registerCallback is kept on the client. The
                        // observer is added only after registration succeeds.
                        client.sessionId = service.registerCallback(client.packageName, client.clientId)
                        val tracker = client.tracker
                        val observer = client.observer
                        tracker.addObserver(observer)
                    }
                } catch (e: RemoteException) {
                    // A RemoteException is logged and swallowed, so in that case the observer is
                    // never added to the tracker.
                    Log.w("ROOM", "Cannot register multi-instance invalidation callback", e)
                }
            }
            5 -> (target as FlushHost).flusher.flush()
            6 -> (target as CallbackHolder).callback.dispatch()
            7 -> androidx.work.impl.background.systemalarm.c.d(target as androidx.work.impl.background.systemalarm.c)
            8 -> {
                val holder = target as VideoSurfaceHolder
                // Surface listeners are told to release only while a surface exists. The texture
                // and surface are then each released if present and both fields are cleared, so a
                // later run finds nothing left to release.
                val surface = holder.surface
                if (surface != null) {
                    for (listener in holder.surfaceListeners) {
                        listener.release()
                    }
                }
                val surfaceTexture = holder.surfaceTexture
                surfaceTexture?.release()
                surface?.release()
                holder.surfaceTexture = null
                holder.surface = null
            }
            9 -> {
                val holder = target as ContextHolder2
                // The pending frame is taken and cleared inside frameLock, so each frame is
                // claimed by exactly one run. When none is waiting, the return leaves run
                // entirely.
                val pendingFrame = synchronized(holder.frameLock) {
                    val frame = holder.pendingFrame
                    if (frame == null) {
                        return
                    }
                    holder.pendingFrame = null
                    frame
                }
                val eglBase: EglBase? = holder.eglBase
                // A frame is drawn only when eglBase exists and has a surface. Otherwise it is
                // released without drawing.
                if (eglBase != null && eglBase.hasSurface()) {
                    try {
                        // The viewport width and height are truncated with toInt before being
                        // passed to drawFrame.
                        holder.renderer.drawFrame(
                            pendingFrame, holder.drawer,
                            holder.matrix,
                            holder.dimension(2),
                            holder.dimension(5),
                            holder.viewportWidth.toInt(),
                            holder.viewportHeight.toInt()
                        )
                    } catch (e2: GlUtil.GlOutOfMemoryException) {
                        // On GL out-of-memory the error is reported, the optional callback is
                        // told, and the drawer, renderer and frame buffer are all released. drawer
                        // is asserted non-null here.
                        holder.reportGlError(e2)
                        val errorCallback = holder.errorCallback
                        errorCallback?.onGlOutOfMemory()
                        holder.drawer!!.release()
                        holder.renderer.release()
                        holder.frameBuffer.release()
                    } finally {
                        // The finally releases the claimed frame whether drawing succeeded, failed
                        // or the cleanup above threw, so every claimed frame is released once.
                        pendingFrame.release()
                    }
                } else {
                    pendingFrame.release()
                }
            }
            12 -> {
                val gridView = target as VideoFeedGridView
                // The current page index is re-sent to pageListener only while the grid reports
                // itself active.
                if (gridView.isActive()) {
                    gridView.pageListener.onPageSelected(gridView.viewPager.currentItem)
                }
            }
            13 -> {
                val fragment = target as VideoFeedFragment
                val transition: ViewTransition = DefaultTransition()
                // A missing target list is replaced with a new one, and the presentation frame id
                // is added only if absent, so repeated runs do not duplicate it.
                var targetIds: ArrayList<Int>? = transition.targetIds
                val presentationFrameId = R.id.presentation_frame_layout
                if (targetIds == null) {
                    targetIds = ArrayList()
                }
                if (!targetIds.contains(presentationFrameId)) {
                    targetIds.add(presentationFrameId)
                }
                transition.targetIds = targetIds
                val parent: ViewParent = fragment.getPresentationView().parent
                // The presentation view's parent must be a ViewGroup or the cast throws. The
                // transition is begun before the view is made visible.
                TransitionRunner.beginDelayedTransition(parent as ViewGroup, transition)
                fragment.getPresentationView().visibility = View.VISIBLE
            }
            14 -> {
                val ratingBar = target as StarRatingView
                val onRatingBarChangeListener = ratingBar.ratingBarChangeListener
                if (onRatingBarChangeListener != null) {
                    val rating = ratingBar.rating
                    val pair: MultiCallbackHandler =
                        onRatingBarChangeListener as MultiCallbackHandler
                    val pollDialogActivity = pair.first as PollDialogActivity
                    val runtimeDetail = pair.second as PollRuntimeDetail
                    val pollResult: PollResult? = PollResultStore.findPollResult(pollDialogActivity.poll.pollId)
                    // The answer keeps only the integer part of the rating: 3.5 becomes "3".
                    pollDialogActivity.answer.value = rating.toInt().toString()
                    // Because && binds tighter than ||, submit can be enabled when there is no
                    // stored result, or when actionType is 1 and the answer differs from the
                    // stored response, and then only for a rating above 0. For example, with a
                    // stored "4" and actionType 1, a rating of 3.0 enables submit and 4.0 disables
                    // it.
                    if (pollResult == null || runtimeDetail.actionType == 1 && pollDialogActivity.answer.value != pollResult.response) {
                        pollDialogActivity.setSubmitEnabled(rating > 0.0f)
                    } else {
                        pollDialogActivity.setSubmitEnabled(false)
                    }
                }
            }
        }
    }
}
