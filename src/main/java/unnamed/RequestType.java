package unnamed;

/**
 * The channel requests of a push connection; code is the message type they are sent as.
 */
public enum RequestType {
    CHANNEL_REQUEST(13),
    CHANNEL_USER_REQUEST(14);

    public final int code;

    RequestType(int code) {
        this.code = code;
    }
}
