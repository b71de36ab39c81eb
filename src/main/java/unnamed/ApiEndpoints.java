package unnamed;

/** Where a room message goes (RoomEndpoints: to everyone in the room). */
public interface ApiEndpoints {
}
