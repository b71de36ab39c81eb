package com.zoho.showtime.viewer.remote.session.zconf.viewModel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import unnamed.AccessRequestState
import unnamed.ActiveState
import unnamed.PublisherTopBarState
import unnamed.RemotePublisherViewModel
import unnamed.ScreenShareState

/**
 * The remote talk's publish controls (the home screen's top bar: the mic, camera and screen icons,
 * PublishControlsBinding2) over the attendee's devices. The mic icon raises the hand while the
 * attendee has no mic, and mutes or unmutes a granted one; the camera icon does the same for a
 * granted camera; the screen and stop icons end the attendee's screen share.
 */
class MediaStateViewModel(private val publisher: RemotePublisherViewModel) : PublisherTopBarState() {
    private val states = publisher.publishStates

    init {
        micVisible.value = true
        combine(states.micState, states.cameraState, states.mediaAccessState, states.screenShareState) { _, _, _, _ -> refreshIcons() }
            .launchIn(viewModelScope)
    }

    /** The icons follow the devices: selected while live, the camera and screen shown once granted or shared. */
    override fun refreshIcons() {
        val mic = states.exposedMicState.value as ActiveState
        val camera = states.exposedCameraState.value as ActiveState
        val screen = states.exposedScreenShareState.value as ScreenShareState
        micSelected.set(mic is ActiveState.Active)
        raiseHandEnabled.value = states.exposedMediaAccessState.value is AccessRequestState.Waiting
        muteEnabled.value = mic !is ActiveState.Inactive
        micAlpha.set(if (mic is ActiveState.PresenterMuted) 0.5f else 1.0f)
        cameraEnabled.value = camera !is ActiveState.Inactive
        videoVisible.value = camera !is ActiveState.Inactive
        videoSelected.set(camera is ActiveState.Active)
        screenShareEnabled.value = screen is ScreenShareState.Active
        screenVisible.value = screen is ScreenShareState.Active
        screenSelected.set(screen is ScreenShareState.Active)
        iconVisible.value = screen is ScreenShareState.Active
    }

    override fun showIcons() {
        iconsVisible.value = true
    }

    override fun hideIcons() {
        iconsVisible.value = false
    }

    override fun resetIcons() {
        iconsScale.set(1.0f)
        muteScale.set(1.0f)
        showIcons()
        refreshIcons()
    }

    override fun onIconClick() = stopScreenShare()

    override fun onMicClick() {
        val mic = states.exposedMicState.value as ActiveState
        viewModelScope.launch {
            when (mic) {
                // Asking for the mic: a raised hand waits for the trainer's answer.
                ActiveState.Inactive -> if (!raiseHandEnabled.value) publisher.raiseHand()
                is ActiveState.UserMuted -> publisher.unmuteMic(mic.accessStateData)
                is ActiveState.Active -> publisher.muteMic(mic.accessStateData)
                else -> {}
            }
        }
    }

    override fun onVideoClick() {
        val camera = states.exposedCameraState.value as ActiveState
        viewModelScope.launch {
            when (camera) {
                is ActiveState.UserMuted -> publisher.enableVideo(camera.accessStateData)
                is ActiveState.Active -> publisher.disableVideo(camera.accessStateData)
                else -> {}
            }
        }
    }

    override fun onScreenClick() = stopScreenShare()

    private fun stopScreenShare() {
        val screen = states.exposedScreenShareState.value as? ScreenShareState.Active ?: return
        viewModelScope.launch { publisher.stopScreenShare(screen.accessStateData) }
    }
}
