package unnamed

import kotlinx.serialization.Serializable

/**
 * A video room's event on a publisher's handle, as its media events carry it: the id that it
 * reports (the publisher's listener gets it as the peer error's description).
 */
@Serializable
class RoomResponse(@JvmField val id: String)
