package unnamed;

/**
 * Receives the messages that arrive on a push connection, by kind.
 */
public abstract class WmsEventListener {

    /** A message of another product, with that product's code. */
    public abstract void onCrossProductMessage(WrappedString prd, Object msg);

    /** A notification event, with its fields as the server sends them. */
    public abstract void onZohoMessage(WrappedString prd, Object msg, String url, String urlString, String category,
            String sender, Object attachments, String params, String id, String dname, String orgs, String groups);

    /** Typed data, e.g. an access-control message. */
    public abstract void onACSMessage(String type, Object msg);

    /** A message type the client does not handle, or an error code sent by the server. */
    public abstract void onMessage(int mType);

    /** An application message: for this app, a change in the talk (see PexMessageHandler). */
    public abstract void onCustomMessage(Object msg);
}
