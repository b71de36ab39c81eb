/*
 * Handles disconnected streams for a member. It logs the call and passes each stream to
 * createTrack, keeping the non-null tracks it returns. If any were collected, it reports them with
 * the cause to the member's listener.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

suspend fun CoroutineScope.onStreamDisconnectedCoroutine(
    member: AbstractMemberMediaTracks,
    streams: List<MediaStream>,
    cause: ErrorInfo
) {
    logDebugCallable(member, "MemberId-${member.createdAt}") {
        "onStreamDisconnected() called with streams=$streams, cause=$cause, currentStreams=${member.streamInfo.streams}, currentMediaTracks=${member.items}"
    }
    val droppedTracks = arrayListOf<MediaTrack>()
    streams.forEach { stream ->
        ensureActive()
        val droppedTrack = member.createTrack(stream)
        droppedTrack?.let { droppedTracks.add(it) }
    }
    if (droppedTracks.isNotEmpty()) {
        // Listener callbacks are delivered on the main thread
        launch(Dispatchers.Main) {
            member.listener?.onCandidatesRemoved(droppedTracks, cause)
        }
    }
}
