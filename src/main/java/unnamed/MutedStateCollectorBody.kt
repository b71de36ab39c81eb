/*
 * Applies a screen share fallback action: muting mutes the shared video only while a share is
 * active, unmuting stops a share that is in the request-stop state, and the screen share fallback
 * state is then reset to None.
 */
package unnamed

import com.zoho.showtime.viewer.model.broadcast.access.AccessResponse

class MutedStateCollectorBody(private val viewModel: RemotePublisherViewModel) {
    suspend operator fun invoke(mediaFallback: MuteAction) {
        val screenShare = viewModel.publishStates.screenShareState
        when (mediaFallback) {
            MuteAction.MuteMedia -> {
                // The state is read once so the checked value is the one acted on
                when (val value = screenShare.value) {
                    is ScreenShareState.ScreenShareActive -> {
                        val data = value.accessStateData
                        viewModel.muteScreenShareVideo(data, AccessResponse.State.Muted, true)
                    }
                    else -> {}
                }
            }
            MuteAction.UnmuteMedia -> {
                // Unmuting does not resume the shared video; it stops the share, and only from the
                // request-stop state.
                when (val value = screenShare.value) {
                    is ScreenShareState.ScreenShareRequestStop -> {
                        val data = value.accessStateData
                        viewModel.stopScreenShare(data)
                    }
                    else -> {}
                }
            }
            else -> {}
        }
        // The reset happens for every action and state, even when no call was made.
        viewModel.publishStates.setScreenShareFallbackState(MuteAction.None)
    }
}
