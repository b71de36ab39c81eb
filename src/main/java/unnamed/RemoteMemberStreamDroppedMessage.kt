/*
 * Builds a log line for dropped streams only when invoked, reading the member's current streams
 * and media tracks at that moment.
 */
package unnamed

private class RemoteMemberStreamDroppedMessage(private val streams: List<Stream>, private val member: RemoteMemberImpl) : () -> String {
    override fun invoke(): String {
        val currentStreams = member.streamInfo2.streams
        val currentMediaTracks = member.items
        return "onStreamDropped() called with streams=$streams, currentStreams=$currentStreams, currentMediaTracks=$currentMediaTracks"
    }
}
