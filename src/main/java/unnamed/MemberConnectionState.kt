package unnamed

/**
 * The connection of a participant's media stream, as its video tile shows it: while connecting or
 * reconnecting the tile shows progress.
 */
enum class MemberConnectionState {
    Connecting, Connected, Reconnecting, Reconnected
}
