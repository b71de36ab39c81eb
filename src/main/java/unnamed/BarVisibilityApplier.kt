/*
 * Maps a computed immersive state and the waiting-room status onto the visibility of the
 * activity's toolbar and bottom navigation bar. The waiting-room check is tested first, so until
 * the status is JoinSession the toolbar is shown and the bottom bar is hidden, whatever the
 * immersive state is. Otherwise each ImmersiveState subtype decides which bars show.
 */
package unnamed

import com.zoho.showtime.viewer.remote.session.RemotePresentationHomeActivity

class BarVisibilityApplier(private val activity: RemotePresentationHomeActivity) {

    /**
     * Expects the pair built by BarVisibilityCollector; only the Delayed branch does more than
     * show or hide views.
     */
    suspend fun applyState(pair: Pair<ImmersiveState, JoinRequestStatus>) {
        val (
            state,
            waitingRoomStatus,
        ) = pair

        if (DebugFlags.loggingEnabled) {
            try {
                AppGlobals.analytics.logDebug(activity::class.java.simpleName + ":" + System.identityHashCode(activity),
                    "SessionImmersiveModeViewModel: setupToolbarHideLogic() called with: state = [$state] and waitingRoomStatus = [${waitingRoomStatus}]")
            } catch (e: Exception){}
        }

        when {
            // Keep the toolbar but hide the bottom bar if user is in waiting room
            waitingRoomStatus != JoinRequestStatus.JoinSession -> {
                activity.binding.toolbar.root.show()

                activity.binding.presentationBottomBarNavigation.hide()
            }
            state is ImmersiveState.Toggle -> {
                activity.binding.toolbar.root.show()

                // The toolbar stays visible in this branch; only the bottom bar follows showBars.
                when (state.showBars) {
                    true -> {
                        activity.binding.presentationBottomBarNavigation.show()
                    }
                    false -> {
                        activity.binding.presentationBottomBarNavigation.hide()
                    }
                }
            }
            state is ImmersiveState.Delayed -> {
                activity.binding.toolbar.root.show()

                when (state.showBars) {
                    true -> {
                        activity.binding.presentationBottomBarNavigation.show()
                    }
                    false -> {
                        activity.binding.presentationBottomBarNavigation.hide()
                    }
                }

                // Hide toolbar after delay
                activity.sessionImmersiveModeViewModel.run {
                    // Asks the view model to hide both bars later, so the bars shown just above
                    // are only temporary.
                    hideTopAndBottomBarsAfterDelay()
                }
            }
            // Idle is chosen when a media alert is showing or the session has not started, and it
            // hides both bars.
            state is ImmersiveState.Idle -> {
                activity.binding.toolbar.root.hide()

                activity.binding.presentationBottomBarNavigation.hide()
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
