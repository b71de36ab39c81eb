/*
 * Tells the member's actor that a track rendered its first frame, if an actor exists.
 */
package unnamed

private class RemoteMemberFirstFrameRenderedCoroutine(private val member: RemoteMemberImpl, private val track: MediaTrack) {
    operator fun invoke() {
        member.actor?.firstFrameRendered(track)
    }
}
