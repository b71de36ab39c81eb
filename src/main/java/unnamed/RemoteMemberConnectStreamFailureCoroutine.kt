/*
 * Passes the failed tracks and their cause to the member's actor, and does nothing when no actor
 * is set.
 */
package unnamed

private class RemoteMemberConnectStreamFailureCoroutine(
    private val member: RemoteMemberImpl,
    private val tracks: List<MediaTrack>,
    private val cause: ErrorInfo,
) {
    operator fun invoke() {
        member.actor?.connectFailed(tracks, cause)
    }

}
