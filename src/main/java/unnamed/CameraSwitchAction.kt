/*
 * A no-argument callback that, when invoked, reports the stored track and message to the member's
 * listener.
 */
package unnamed

internal class CameraSwitchAction(
    private val member: LocalMember,
    private val track: MediaTrack,
    private val message: String,
) : () -> Unit {

    override fun invoke() {
        member.memberListener.notifyTrack(
            track = track,
            message = message,
        )
    }
}
