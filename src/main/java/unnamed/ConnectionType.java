/*
 * Names the two transports a connection can use: SSE or WebSocket.
 */
package unnamed;

public enum ConnectionType {
    SSE,
    WEBSOCKET,
    ;

    ConnectionType() {
    }
}
