/*
 * Acts as a callback that handles each room event and response for a fixed feed id inside the
 * member's coroutine scope.
 */
package unnamed

import kotlinx.coroutines.launch

private class RemoteMemberMediaEventHandler(
    private val member: RemoteMemberImpl,
    private val feedId: Long,
) : (RoomEvent, String) -> Unit {
    override fun invoke(mediaEvent: RoomEvent, response: String) {
        member.coroutineScope.launch { member.handleMediaEvent(feedId, mediaEvent, response) }
    }
}
