/*
 * Forwards a track and a reason string to the actor's fallbackVideoOff, and is skipped when the
 * actor is null.
 */
package unnamed

private class RemoteMemberFallbackVideoOffCoroutine(private val member: RemoteMemberImpl, private val track: MediaTrack, private val reason: String) {
    operator fun invoke() {
        member.actor?.fallbackVideoOff(track, reason)
    }
}
