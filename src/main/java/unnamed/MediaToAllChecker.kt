package unnamed

import com.zoho.showtime.viewer.model.broadcast.SessionSettings

/**
 * Whether the trainer opened a medium to the whole audience (the talk's settings): while the mic
 * (isLoading), the camera (isActive) or the screen share (isAvailable) is open to all, a single
 * request's answer doesn't set that medium.
 */
class MediaToAllChecker : ToggleState {
    private val settings: SessionSettings? get() = TalkState.talkSettingsFlow.value

    override fun isActive() = settings?.enableCameraToAll == true

    override fun isAvailable() = settings?.enableScreenShareToAll == true

    override fun isLoading() = settings?.enableUnmuteAll == true
}
