/*
 * Commands for a room session, each usable as a RoomEvent; ordinals follow declaration order.
 */
package unnamed;

public enum SessionCommand implements RoomEvent {
    GET_INFO,
    CREATE_SESSION,
    EDIT_SESSION,
    DESTROY_SESSION,
    KICKOUT_USER,
    RECORD,
    MODIFY_RECORDING_FILENAME;
}
