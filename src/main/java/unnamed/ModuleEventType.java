package unnamed;

/**
 * The module a channel message comes from (its metadata's module type, matched ignoring case):
 * the media server's plugins. ChannelManager tries these before the room actions (RoomEventType).
 */
public enum ModuleEventType implements NamedEnum {
    VIDEOROOM,
    AUDIOBRIDGE,
    STREAMINGPLUGIN;

    @Override
    public final String getName() {
        return NamedEnum.NameResolver.resolveName(this);
    }
}
