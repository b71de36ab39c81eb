/*
 * Forwards a first-rendered-frame event for the given source to the listener.
 */
package unnamed

internal fun LocalMember.FirstFrameRenderedNotifier(
    videoSource: MediaSource2
) {
    memberListener.onFirstFrameRendered(videoSource)
}
