/*
 * Runs a foreground service that keeps the session notification current and tears down session
 * state when the app's task is removed. `observeAndUpdateNotification` adds a process lifecycle
 * observer and looks up the remote session state, polling until it exists. It combines that state
 * with three companion flows (text resource, `sessionActive`, foreground flag) and posts a rebuilt
 * notification whenever any of them changes. The companion flows are shared state written from
 * outside the service: `stop` clears `sessionActive`, while `refresh` and `DuringSessionDetector`
 * emit approval events that restart the state lookup.
 */
package com.zoho.showtime.viewer.util.service

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.zoho.showtime.viewer.model.TalkDetails
import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import unnamed.ActivityLifecycleObserver
import unnamed.AppGlobals
import unnamed.AppScope
import unnamed.DebugFlags
import unnamed.QuestionDatabase
import unnamed.ViewerSessionManager

class SessionForegroundService : ViewerForegroundService() {
    private var processObserver: DefaultLifecycleObserver? = null

    /**
     * Runs when the app's task is removed. It deletes the registered session for a talk with
     * status 5 or higher, cancels notifications, removes the pex ids, records the event and
     * finishes the remote session type with `false`, then defers to the base class last.
     */
    override fun onTaskRemoved(intent: Intent?) {
        if (DebugFlags.enabled) {
            try {
                AppGlobals.analytics.logError(
                    "SessionForegroundService:${System.identityHashCode(this)}",
                    "Viewer onTaskRemoved called. Removing notifications!"
                )
            } catch (e: Exception) {
            }
        }
        var talk = TalkDetails.INSTANCE.talk
        // A null talk, or one with status below 5, keeps its registered session; the other cleanup
        // steps still run.
        if (talk != null && talk!!.getStatus() >= 5) {
            if (DebugFlags.enabled) {
                try {
                    AppGlobals.analytics.logError(
                        "SessionForegroundService:${System.identityHashCode(this)}",
                        "Viewer onTaskRemoved called. deleteRegisteredTalk called!"
                    )
                } catch (e: Exception) {
                }
            }
            QuestionDatabase.getInstance().deleteRegisteredSession(talk!!.sessionId)
        }
        ViewerSessionManager.cancelNotifications()
        ViewerSessionManager.INSTANCE.removePexIds()
        AppGlobals.analytics.trackEvent("Viewer-AppClosedFromBackground")
        var conf = AppGlobals.remoteSessionCommunicator.getSessionType()
        // `finishConf` is skipped when no session type is returned.
        if (conf != null) {
            conf!!.finishConf(false)
        }
        super.onTaskRemoved(intent)
    }

    /**
     * Binding is not supported, so the service can only be started, not bound.
     */
    public override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onDestroy() {
        // Detaches the process observer so it stops writing `anyForeground` after the service is
        // gone. The null check covers a service that never ran `observeAndUpdateNotification`.
        processObserver?.let { ProcessLifecycleOwner.get().lifecycle.removeObserver(it) }
        processObserver = null
        super.onDestroy()
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun observeAndUpdateNotification() {
        // Starts as true, so the first notification assumes the app is visible until the process
        // lifecycle reports `onStop`.
        val anyForeground = MutableStateFlow(true)
        var appLifecycleObserver = object : DefaultLifecycleObserver {
            public override fun onStart(owner: LifecycleOwner) {
                anyForeground.value = true
            }

            public override fun onStop(owner: LifecycleOwner) {
                anyForeground.value = false
            }
        }
        var processLifecycle = ProcessLifecycleOwner.get().lifecycle
        // A lifecycle that is already started replays `onStart` to a newly added observer, so
        // `anyForeground` matches the app's real state right away.
        processLifecycle.addObserver(appLifecycleObserver)
        // Kept only so `onDestroy` can remove this same observer instance.
        processObserver = appLifecycleObserver
        var eventFlow = waitingRoomApprovedEvents.asSharedFlow()
        // `onStart` emits `true` once so the state lookup runs at collection without waiting for
        // an event. `flatMapLatest` cancels any running poll or previous state flow on each
        // approval event and switches to a freshly fetched one.
        var stateFlow = eventFlow.onStart { emit(true) }.flatMapLatest { ignored: Boolean ->
            var state = AppGlobals.remoteSessionCommunicator.observeState()
            // Poll until the session state becomes available
            while (state == null) {
                // Retries every 3 seconds. Until a state flow exists, `combine` emits nothing, so
                // no notification is posted from here.
                delay(3000L)
                state = AppGlobals.remoteSessionCommunicator.observeState()
            }
            return@flatMapLatest state
        }
        // Emits only after all four flows have produced a value; after that, any single change
        // rebuilds the notification.
        combine(
            stateFlow,
            notificationTextResId,
            sessionActive,
            anyForeground
        ) { isActive, notificationTextResId, sessionActive, isForeground ->
            var title = if (sessionActive) getString(com.zoho.showtime.viewer.R.string.waiting_room_approved_notification_title) else AppGlobals.notificationTitle
            // When the session is active, the join text wins. Otherwise the `no_id` sentinel
            // selects the default service text, and any other id is used directly. Example:
            // `sessionActive` false and id `no_id` gives `foreground_service_notif_text`.
            var message =
                if (sessionActive) getString(com.zoho.showtime.viewer.R.string.waiting_room_join_notification) else if (notificationTextResId == com.zoho.showtime.viewer.R.id.no_id) getString(com.zoho.showtime.viewer.R.string.foreground_service_notif_text) else getString(notificationTextResId)
            // The maximum-importance channel is used only while the session is active and the app
            // is in the background. Example: `sessionActive` true and `isForeground` false goes to
            // `Viewer_Service_Important`; every other combination uses the regular foreground
            // notification.
            return@combine if (sessionActive && !isForeground) {
                if (DebugFlags.enabled) {
                    try {
                        AppGlobals.analytics.logVerbose(
                            "SessionForegroundService:${System.identityHashCode(this@SessionForegroundService)}",
                            "getForegroundNotification called"
                        )
                    } catch (e: Exception) {
                    }
                }
                var channelName = getString(com.zoho.showtime.viewer.R.string.live_session_channel_name)
                createNotificationChannel(
                    AppGlobals.appContext,
                    "Viewer_Service_Important",
                    channelName,
                    NotificationManager.IMPORTANCE_MAX
                )
                createNotification(
                    title,
                    message,
                    "Viewer_Service_Important",
                    isActive,
                    1
                )
            } else {
                getForegroundNotification(title, message, isActive)
            }
        }.onEach { notification: Notification ->
            if (DebugFlags.enabled) {
                try {
                    AppGlobals.analytics.logDebug(
                        "${this@SessionForegroundService.javaClass.getSimpleName()}:${System.identityHashCode(this@SessionForegroundService)}",
                        "updating notification..."
                    )
                } catch (e: Exception) {
                }
            }
            // Posts each rebuilt notification. Collection lives in `scope`, so it stops when that
            // scope ends.
            updateNotification(notification)
        }.launchIn(scope)
    }

    companion object {
        /**
         * Holding the `no_id` sentinel means "show the default text" in the message choice above.
         */
        val notificationTextResId: MutableStateFlow<Int> = MutableStateFlow(com.zoho.showtime.viewer.R.id.no_id)

        /**
         * Uses no replay and no buffer, so an event emitted while nothing collects is lost. `emit`
         * is a suspend call, which is why callers launch it on `AppScope`.
         */
        val waitingRoomApprovedEvents = MutableSharedFlow<Boolean>()

        /**
         * Selects the waiting-room title and text, and decides whether the high-importance channel
         * is used. `stop()` resets it to false.
         */
        val sessionActive = MutableStateFlow(false)

        /**
         * Reports home-screen creation and destruction through `callback`, but suppresses the
         * `true` report after the home screen was destroyed to join a breakout.
         */
        class DuringSessionDetector(private val callback: (canSendTrue: Boolean) -> Unit) :
            ActivityLifecycleObserver() {
            private var canSendTrue = true

            public override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                if (DebugFlags.enabled) {
                    try {
                        AppGlobals.analytics.logDebug(
                            "${DuringSessionDetector::class.java.getSimpleName()}:${System.identityHashCode(this@DuringSessionDetector)}",
                            "onActivityCreated() called with: activity = [$activity], savedInstanceState = [$savedInstanceState], canSendTrue = [$canSendTrue]"
                        )
                    } catch (e: Exception) {
                    }
                }
                // Example: a home activity destroyed with `isJoiningBreakout` true sets
                // `canSendTrue` false, so the next home creation sends nothing.
                if (activity is PresentationHomeActivity && canSendTrue) {
                    callback.invoke(true)
                }
            }

            public override fun onActivityDestroyed(activity: Activity) {
                if (activity is PresentationHomeActivity) {
                    // Recomputed on every home-activity destruction, so an ordinary destroy
                    // re-enables the `true` report.
                    canSendTrue = !activity.isJoiningBreakout
                    if (DebugFlags.enabled) {
                        try {
                            AppGlobals.analytics.logDebug(
                                "${DuringSessionDetector::class.java.getSimpleName()}:${System.identityHashCode(this@DuringSessionDetector)}",
                                "onActivityDestroyed() called with: activity = [$activity], isDestroyingToJoinBreakoutSession = [${activity.isJoiningBreakout}], canSendTrue = [$canSendTrue]"
                            )
                        } catch (e: Exception) {
                        }
                    }
                    // For a breakout, the session is not reported as ended; an approval event
                    // makes the notification fetch the session state again instead.
                    if (activity.isJoiningBreakout) {
                        AppScope.launch {
                            SessionForegroundService.waitingRoomApprovedEvents.emit(
                                true
                            )
                        }
                    } else {
                        callback.invoke(false)
                    }
                } else if (DebugFlags.enabled) {
                    try {
                        AppGlobals.analytics.logDebug(
                            "${DuringSessionDetector::class.java.getSimpleName()}:${System.identityHashCode(this@DuringSessionDetector)}",
                            "onActivityDestroyed() called with: activity = [$activity]"
                        )
                    } catch (e: Exception) {
                    }
                }
            }
        }

        public fun stop() {
            sessionActive.value = false
        }

        /**
         * Makes the notification look the session state up again, as an approval event does.
         */
        public fun refresh() {
            // Returns before the event is delivered, because emitting has to run in a coroutine.
            AppScope.launch {
                waitingRoomApprovedEvents.emit(true)
            }
        }
    }
}
