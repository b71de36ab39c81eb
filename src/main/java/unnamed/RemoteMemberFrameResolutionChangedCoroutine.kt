/*
 * Forwards a track's new frame width, height and rotation to the member's actor in that order, and
 * does nothing when the actor is null.
 */
package unnamed

private class RemoteMemberFrameResolutionChangedCoroutine(
    private val member: RemoteMemberImpl,
    private val track: MediaTrack,
    private val frameWidth: Int,
    private val frameHeight: Int,
    private val frameRotation: Int,
) {
    operator fun invoke() {
        member.actor?.frameResolutionChanged(track, frameWidth, frameHeight, frameRotation)
    }

}
