package unnamed;

/**
 * Receives the life of a push connection (WmsClient) and names the server it goes to: the socket
 * is opened at wss://{subdomain}.{domain}.
 */
public abstract class ConnectionHandler {

    /** Before each attempt to connect. */
    public abstract void onBeforeConnect();

    /** The server accepted the login: wmsid is the user's push id, sid the session to resume. */
    public abstract void onConnect(String wmsid, String sid);

    /** The connection ended; isForceDisconnect when the server closed it for good. */
    public abstract void onDisconnect(boolean isForceDisconnect);

    /** A dropped connection is up again. */
    public abstract void onReconnect();

    /** The network came back while the connection was down. */
    public abstract void onNetworkUp();

    public abstract String getDomain();

    public abstract String getSubDomain();
}
