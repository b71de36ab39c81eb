/*
 * Handles a stream-info event by finding the remote member stored under the event's displayMillis
 * and tagging incoming streams with the first stream's id as their feed. An existing member either
 * takes all streams at once or receives per-stream additions and disablings. Otherwise a new
 * member is created from the event, stored, timestamped, recorded and started. ensureActive calls
 * let cancellation stop the loops partway.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

public suspend fun CoroutineScope.onStreamInfo(event: StreamInfoEvent, connection: BaseRemoteConnection) {
    // An empty list has no first stream to supply the feed id, so the event is dropped.
    if(event.streams.isEmpty()) return

    val displayMillis = event.displayMillis
    val id = event.streams[0].id

    val remoteMember = connection.remoteMembers.access { this[displayMillis] }
    if(remoteMember != null) {
        // the member has no stream with this id yet: take over all incoming streams at once
        if(!remoteMember.fetchStreamInfo().streams.any { it.id == id }) {
            event.streams.forEach {
                ensureActive()
                it.feed = id
                it.feedMId = it.mId
            }
            val streamInfo = remoteMember.fetchStreamInfo()
            streamInfo.streams.addAll(event.streams)
            remoteMember.updateTimestamp(id)
            connection.videoRoomMemberOutput.recordEvent(connection.mediaServer, displayMillis, id)
            // Streams whose disabled flag is null count as enabled and are passed on.
            val filteredStreams = event.streams.filter { it.disabled != true }
            if(filteredStreams.isNotEmpty()) remoteMember.updateStreams(filteredStreams)
        } else event.streams.forEach {
            ensureActive()
            if (it.newStream == true) {
                it.feed = id
                it.feedMId = it.mId
                remoteMember.fetchStreamInfo().streams.add(it)
                remoteMember.updateStreams(listOf(it))
            } else if (it.disabledLatest == true) {
                remoteMember.fetchStreamInfo().streams.firstOrNull {stream ->
                    stream.id == it.id && stream.feedMId == it.mId
                }?.also { toStop ->
                    toStop.disabled = true
                    remoteMember.updateStreamsDisabled(listOf(toStop))
                }
            }
        }
        // Returning here keeps an existing member from being replaced by the creation path below.
        return
    }
    event.streams.forEach {
        ensureActive()
        it.feed = id
        it.feedMId = it.mId
    }

    val newRemote = connection.remoteMemberFactory.create(event, connection)
    // The new member is stored before its timestamp and output calls run.
    connection.remoteMembers.access {
        this[displayMillis] = newRemote
    }
    newRemote.updateTimestamp(id)
    connection.videoRoomMemberOutput.recordEvent(connection.mediaServer, displayMillis, id)
    connection.videoRoomMemberOutput.startStream(newRemote)
}
