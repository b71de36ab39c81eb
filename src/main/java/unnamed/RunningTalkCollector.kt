/*
 * Handles each running talk and join status pair for a PresentationHomeActivity. It ignores
 * exiting screens and other talks, checks for completion, and then picks a waiting room outcome.
 * When the viewer is admitted, it starts fetches, loads settings and sets up fragments once the
 * lifecycle is created. A talk in status 3 then marks the session as started and either starts it
 * or resumes after a breakout. Debug logging only runs under DebugFlags and swallows its own
 * failures.
 */
package unnamed

import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.model.RunningTalk
import com.zoho.showtime.viewer.model.TalkDetails.INSTANCE as TalkDetails
import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenCreated
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

suspend fun RunningTalkCollector(it: Pair<RunningTalk, JoinRequestStatus>, activity: PresentationHomeActivity) {
    val runningTalk = it.first
    val waitingRoomStatus = it.second


    if (DebugFlags.isDebug) {
        try {
            AppGlobals.analytics.logDebug(
                activity.javaClass.getSimpleName() + ":" + System.identityHashCode(
                    activity
                ), "initObservable() called with: runningTalk = [" + runningTalk + "], waitingRoomStatus = [" + waitingRoomStatus + "]"
            )
        } catch (ignored: Exception) {
        }
    }

    if (activity.isPresentationExiting) {
        return
    }

    // Updates for other talks are dropped. A breakout parent talk's update is still passed to
    // isTalkCompleted2, and its result is ignored.
    if (runningTalk.talkId != activity.talkId) {
        if (TalkDetails.isBreakoutSession() && TalkDetails.isBreakoutParentTalk(runningTalk.talkId)) {
            activity.isTalkCompleted2(runningTalk)
        }
        return
    }
    if (DebugFlags.isDebug) {
        try {
            AppGlobals.analytics.logError(
                activity.javaClass.getSimpleName() + ":" + System.identityHashCode(
                    activity
                ), "isRunningTalkCompleted :: $runningTalk"
            )
        } catch (ignored: Exception) {
        }
    }

    // Because && short-circuits, the completion check only runs when TalkDetails treats this talk
    // as current; a completed talk ends handling here.
    if (TalkDetails.isCurrentTalk(runningTalk.talkId) && activity.isTalkCompleted2(runningTalk)) {
        return
    }

    // Status 2 sets the not-yet-started flag, and every other status clears it.
    activity.isSessionYetToStart = runningTalk.status == 2
    // The options menu is rebuilt when the audio device item is missing, or, in debug builds, when
    // the info item is missing.
    if (activity.audioDeviceMenuItem == null) {
        activity.invalidateOptionsMenu()
    } else if (DebugFlags.isDebug) {
        if (activity.zconfInfoMenuItem == null) {
            activity.invalidateOptionsMenu()
        }
    }

    // The dispatch uses the enum's position, not its name. Ordinal 0 shows the waiting room, 2
    // continues, 3 shows the denial message, and 1 or any other ordinal stops here. Reordering
    // JoinRequestStatus changes this mapping.
    when (waitingRoomStatus.ordinal) {
        0 -> {
            activity.showWaitingRoom2()
            return
        }
        2 -> {
            val waitingRoom = activity.waitingRoomScreen
            waitingRoom?.let {
                // The waiting room goes once the screen is created; the tabs' setup below follows.
                // A null waitingRoomScreen skips this.
                activity.lifecycle.whenCreated {
                    castBlock(PresentationHomeFragmentTask(activity, it, null)).invoke(this)
                }
            }
        }
        3 -> {
            activity.showMessage(activity.getString(R.string.waiting_room_denied))
            return
        }
        else -> return
    }

    // Fetching and fragment setup only happen while the waiting room has not started. The status 3
    // handling below runs either way.
    if (!activity.isWaitingRoomStarted) {
        if (DebugFlags.isDebug) {
            try {
                AppGlobals.analytics.logDebug(
                    activity.javaClass.getSimpleName() + ":" + System.identityHashCode(
                        activity
                    ), "fetchDataForJoinedSession() called"
                )
            } catch (ignored: Exception) {
            }
        }
        // The view model's current status is read here, and it may differ from this pair's
        // waitingRoomStatus. Additional talk data is fetched regardless of it.
        if (activity.viewModel.joinRequestStatus.value != JoinRequestStatus.StayInWaitingRoom) {
            // Each fetch runs as its own coroutine in the lifecycle scope, so it does not delay
            // the calls that follow and ends when the lifecycle is destroyed.
            activity.lifecycleScope.launch {
                PresentationFetchAudienceListJob(activity)
            }
            activity.lifecycleScope.launch {
                PresentationFetchAllPollsJob(activity)
            }
            activity.onBroadcastSettingsLoaded()
            activity.loadBroadcastSessionSettings()
            activity.joinCollaboration2()
            activity.reportTalkInfo()
        }
        activity.fetchAdditionalTalkData2()

        if (DebugFlags.isDebug) {
            try {
                AppGlobals.analytics.logDebug(
                    activity.javaClass.getSimpleName() + ":" + System.identityHashCode(
                        activity
                    ), "initFragments() called with: doesProcessDeathHappened = [false]"
                )
            } catch (ignored: Exception) {
            }
        }
        activity.homeFragmentManager = activity.supportFragmentManager

        if (activity.viewModel.joinRequestStatus.value == JoinRequestStatus.StayInWaitingRoom) {
            activity.showWaitingRoom2()
        } else {
            // whenCreated suspends this handler until the lifecycle is at least CREATED. Under
            // collectLatest, a newer pair arriving in the meantime cancels that wait.
            activity.lifecycle.whenCreated {
                // doesProcessDeathHappened = false
                PresentationInitFragments(activity, false).invokeSuspend()
            }
        }
    }

    if (runningTalk.status == 3) {
        activity.isSessionStartedFlow.value = true

        // The session starts on screen only when neither the chat members view nor the waiting
        // room fragment exists; otherwise the activity resumes after a breakout.
        if (activity.chatMembersInfoView == null && activity.waitingRoomFragment == null) {
            if (DebugFlags.isDebug) {
                try {
                    AppGlobals.analytics.logInfo(
                        activity.javaClass.getSimpleName() + ":" + System.identityHashCode(
                            activity
                        ), "presentation_hide getRunningTalkLiveData: " + activity.presentationHideState()
                    )
                } catch (ignored: Exception) {
                }
            }
            activity.lifecycle.whenCreated {
                presentationHideTask(activity)
            }
        } else {
            if (DebugFlags.isDebug) {
                try {
                    AppGlobals.analytics.logInfo(
                        activity.javaClass.getSimpleName() + ":" + System.identityHashCode(
                            activity
                        ),
                        "presentation_hide getRunningTalkLiveData onStartedRunningTalkReceived: " + activity.presentationHideState())
                } catch (ignored: Exception) {
                }
            }
            activity.resumeAfterBreakout()
        }
    }
}

/**
 * Returns a block that, when run in a coroutine scope, collects the flow through
 * InitObservableCollector until that scope is cancelled.
 */
fun RunningTalkCollector(
    flow: Flow<Pair<RunningTalk, JoinRequestStatus>>,
    completion: Continuation<*>?,
    activity: PresentationHomeActivity
): suspend CoroutineScope.() -> Unit = { InitObservableCollector(flow, activity) }

/** The running talk started while no presentation is shown: the session starts on the screen. */
suspend fun presentationHideTask(activity: PresentationHomeActivity) = activity.startSession()

suspend fun PresentationFetchAllPollsJob(activity: PresentationHomeActivity) = activity.fetchAllPolls()

suspend fun PresentationFetchAudienceListJob(activity: PresentationHomeActivity) = activity.fetchAudienceListJob()
