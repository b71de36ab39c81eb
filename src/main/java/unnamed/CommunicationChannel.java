package unnamed;

/**
 * The signalling channel that a conference request goes through: an open channel in WEBSOCKET mode
 * sends it; in SSE mode the request is launched over HTTP.
 */
public interface CommunicationChannel extends MessageChannel {
    boolean isOpen();

    ConnectionType getCommunicationMode();

    void send(ApiRequest2 request);

    default ConnectionType getMode() {
        return getCommunicationMode();
    }
}
