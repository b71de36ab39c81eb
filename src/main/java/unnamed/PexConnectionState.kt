package unnamed

/**
 * The states of the push connection that its listeners are told.
 */
enum class PexConnectionState {
    PEX_ON_BEFORE_CONNECT,
    PEX_CONNECTED,
    PEX_DISCONNECTED,
    PEX_DISCONNECTED_ON_FORCE
}
