package unnamed;

public final class MediaServerConnectionMessage extends it2 implements o12 {
    public final String serverName;

    @Override
    public final Object B() {
        // The text is built on every call, not at construction, with the server name placed inside
        // quotes.
        return StringUtils.concat3("The remote connection for the media server '", this.serverName, "' is created.");
    }

    public MediaServerConnectionMessage(String serverName) {
        super(0);
        this.serverName = serverName;
    }
}
