package unnamed

import kotlinx.serialization.Serializable

/**
 * Where a room message goes: everyone in the room of this id. (RoomEndpoints.java holds the
 * compiled form with its generated serializer and stays out of the build.)
 */
@Serializable
data class RoomEndpoints(@JvmField val roomId: Long) : ApiEndpoints
