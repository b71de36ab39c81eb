package unnamed;

/**
 * A media event from the conference server: a session command, a session event, a task event or a
 * signalling message, each a constant of its own enum. Handlers compare it by identity.
 */
public interface RoomEvent {
}
