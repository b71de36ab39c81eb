/*
 * Forwards a device error for the given video source to the listener.
 */
package unnamed

internal fun LocalMember.VideoDeviceErrorNotifier(
    videoSource: MediaSource2,
    error: MediaError
) {
    memberListener.onVideoDeviceError(videoSource, error)
}
