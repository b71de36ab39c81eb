/*
 * Asks the member's actor for the track's video view renderer, and returns null when there is no
 * actor.
 */
package unnamed

private class RemoteMemberVideoViewRendererCoroutine(
    private val member: RemoteMemberImpl,
    private val track: MediaTrack,
) {
    operator fun invoke() = member.actor?.videoViewRenderer(track)

}
