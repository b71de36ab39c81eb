/*
 * Forwards a capturer error for the given video source to the listener.
 */
package unnamed

internal fun LocalMember.VideoCapturerErrorNotifier(
    videoSource: MediaSource2,
    error: SourceError
) {
    memberListener.onVideoCapturerError(videoSource, error)
}
