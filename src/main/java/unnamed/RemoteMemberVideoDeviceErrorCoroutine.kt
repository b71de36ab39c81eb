/*
 * Forwards a track's video device error to the member's actor, and is skipped when there is no
 * actor.
 */
package unnamed

private class RemoteMemberVideoDeviceErrorCoroutine(private val member: RemoteMemberImpl, private val track: MediaTrack, private val error: DeviceError) {
    operator fun invoke() {
        member.actor?.videoDeviceError(track, error)
    }

}
