/*
 * Derives an ImmersiveState from the immersive-mode view model's flags and passes it, paired with
 * the waiting-room status, to BarVisibilityApplier. Seven flag flows are packed into one array
 * flow. That flow is combined with hide-bar events, the current fragment and the live-toolbar
 * visibility, and those three only trigger a recomputation. Each new pair of state and status
 * restarts applyState through collectLatest.
 */
package unnamed

import com.zoho.showtime.viewer.remote.session.RemotePresentationHomeActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart

class BarVisibilityCollector(
    private val activity: RemotePresentationHomeActivity,
    private val currentFragmentFlow: Flow<String>
) {
    suspend fun run() {
        val immersiveModeViewModel = activity.sessionImmersiveModeViewModel

        /**
         * Combine the session condition, tap events and timer events for toggling toolbar visibility
         */
        val sessionFlags = immersiveModeViewModel
            .run {
                // The array order fixes the indices read below: 0 is started, 2 is media alert, 3
                // is top bar and 5 is touch handled; the other entries are not read.
                combine(
                    sessionStarted,
                    isSessionBusy,
                    isMediaAlertShowing,
                    isTopBarShown,
                    isBottomBarShown,
                    isTouchHandled,
                    isOverlayShown
                ) { started, busy, mediaAlert, topBar, bottomBar, touchHandled, overlay ->
                    arrayOf(started, busy, mediaAlert, topBar, bottomBar, touchHandled, overlay)
                }
            }

        // combine emits only after every source has emitted, so the hide-event flow is seeded with
        // Unit to produce a first state without waiting for an event.
        combine(
            immersiveModeViewModel.hideBarsEvents.asFlow()
                .onStart { emit(Unit) },
            currentFragmentFlow,
            sessionFlags,
            immersiveModeViewModel.bottomNavLiveToolbarVisibility
        ) { _, _, a, _ ->
            val sessionStarted = a[0]
            val isMediaAlertShowing = a[2]
            val isTopBarShown = a[3]
            val isTouchHandled = a[5]
            if (isMediaAlertShowing || !sessionStarted) {
                if (DebugFlags.loggingEnabled) {
                    try {
                        AppGlobals.analytics.logDebug(immersiveModeViewModel::class.java.simpleName + ":" + System.identityHashCode(immersiveModeViewModel)," state ## Ignore to avoid complexity $isMediaAlertShowing , $isTouchHandled , $sessionStarted ")
                    } catch (e: Exception){}
                }
                ImmersiveState.Idle
            } else {
                // Assume tap event means toggle
                if (isTouchHandled != false) {
                    // For example, if the session has started, no alert is showing, touch is
                    // handled and the top bar is shown, the result is Toggle(false). With touch
                    // not handled, the same flags give Delayed(true).
                    ImmersiveState.Toggle(!isTopBarShown)
                } else {
                    ImmersiveState.Delayed(isTopBarShown)
                }
            }
        }
            .combine(activity.viewModel.waitingRoomStatus()) { state, waitingRoomStatus ->
                state to waitingRoomStatus
            }.collectLatest { (state, waitingRoomStatus) ->
                BarVisibilityApplier(activity).applyState(state to waitingRoomStatus)
            }
    }
}
