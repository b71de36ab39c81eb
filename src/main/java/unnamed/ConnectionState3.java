/*
 * Connection phases: first connecting and connected, then reconnecting and reconnected.
 */
package unnamed;

public enum ConnectionState3 {
    Connecting,
    Connected,
    Reconnecting,
    Reconnected
}
