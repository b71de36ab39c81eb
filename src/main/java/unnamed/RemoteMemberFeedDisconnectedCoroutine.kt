/*
 * Reports disconnected tracks to the member's actor as dropped streams, and returns null when
 * there is no actor.
 */
package unnamed

private class RemoteMemberFeedDisconnectedCoroutine(private val member: RemoteMemberImpl, private val tracks: List<MediaTrack>) {
    operator fun invoke() = member.actor?.streamsDropped(tracks)

}
