/*
 * Prepares the room's conference mediator before handling stream events for the given room id.
 */
package unnamed

internal suspend fun VideoRoom.DummyPublisher.listenRoomIdBlock(
    room: VideoRoom,
    callback: RoomEvent,
    roomId: String
) {
    room.conferenceMediator.prepare()
    handleStreamEvent(callback, roomId)
}
