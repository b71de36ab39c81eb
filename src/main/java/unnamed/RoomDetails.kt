package unnamed

/** The room of a conference: its id. */
class RoomDetails(@JvmField val roomId: Long) {
    @JvmField val id: Long = roomId

    override fun toString(): String = "RoomDetails(roomId=$roomId)"
}
