/*
 * Kinds of room events; getName delegates to NamedEnum.NameResolver to produce each constant's
 * string.
 */
package unnamed;

public enum RoomEventType implements NamedEnum {
    KEEP_ALIVE,
    JOIN_ROOM,
    JOIN_GROUP,
    LEAVE_GROUP,
    LEAVE_ROOM,
    SEND_MESSAGE,
    JOINED_ROOM,
    LEFT_ROOM,
    ANNOTATE_ACTION,
    REPRESENT_USER_MEDIA,
    SERVICE_MESSAGE;

    @Override
    public final String getName() {
        return NamedEnum.NameResolver.resolveName(this);
    }
}
