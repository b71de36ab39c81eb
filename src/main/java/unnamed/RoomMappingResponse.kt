package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The media server's answer to MAP_ROOM_TO_PLUGIN: the id of the stream (the publisher's own, or
 * the feed a subscriber joined) in the room.
 */
@Serializable
@SerialName("com.zoho.showtime.conference.model.response.MapRoomToPluginEvent")
data class RoomMappingResponse(val id: Long) {
    /** The stream id, as the publisher reads it. */
    val event: Long
        get() = id

    /** The stream id, as the subscriber reads it. */
    val sessionId: Long
        get() = id
}
