package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The params of MAP_ROOM_TO_PLUGIN, which joins a plugin handle to the room: as the publisher
 * (with its media source: 1 camera, 2 screen) or as the subscriber of a feed (with the audio,
 * video and screen it asks for), and the request's random number.
 */
@Serializable
@SerialName("com.zoho.showtime.conference.model.request.JoinRoomParams")
data class JoinRoomParams(
    val isPublisher: Boolean,
    val source: Int? = null,
    val roomId: Long,
    val feedId: Long? = null,
    val audio: Boolean? = null,
    val video: Boolean? = null,
    val screen: Boolean? = null,
    val randomNumber: Int? = null,
) : EventParams {
    /**
     * The form the Java callers use: bits 2, 8, 16, 32 and 64 of the mask leave the source, the
     * feed, audio, video and screen out; the random number is always the one given.
     */
    constructor(
        isPublisher: Boolean, source: Int?, roomId: Long, feedId: Long?, audio: Boolean?, video: Boolean?,
        screen: Boolean?, randomNumber: Int?, mask: Int,
    ) : this(
        isPublisher,
        if (mask and 2 != 0) null else source,
        roomId,
        if (mask and 8 != 0) null else feedId,
        if (mask and 16 != 0) null else audio,
        if (mask and 32 != 0) null else video,
        if (mask and 64 != 0) null else screen,
        randomNumber,
    )
}
