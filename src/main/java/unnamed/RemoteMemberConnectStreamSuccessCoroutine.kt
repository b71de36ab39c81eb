/*
 * Tells the member's actor which tracks connected, and returns null when there is no actor.
 */
package unnamed

private class RemoteMemberConnectStreamSuccessCoroutine(private val member: RemoteMemberImpl, private val tracks: List<MediaTrack>) {
    operator fun invoke() = member.actor?.streamsConnected(tracks)
}
