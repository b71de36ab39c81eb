package unnamed

/**
 * A video room member's side of its signalling: the conference it talks through and the id of the
 * room session (the member's own plugin session) its ICE candidates belong to.
 */
class RoomOwner(@JvmField val mediator: SessionHost, @JvmField val ownerRoomId: Long)
