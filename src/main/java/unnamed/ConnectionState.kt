package unnamed

/**
 * The states but Failed are objects, so they carry no data and compare by identity.
 */
sealed class ConnectionState {
	object Idle : ConnectionState()
	object Connecting : ConnectionState()
	object Connected : ConnectionState()
	object Disconnected : ConnectionState()
	object Disconnecting : ConnectionState()
	object Closed : ConnectionState()

	/** The channel's socket failed (ChannelManager reports the throwable's message). */
	data class Failed(val throwable: Throwable) : ConnectionState()

	/** The states of a member's media connection under the names its reconnection reports use. */
	companion object {
		@JvmField val CONNECTING: ConnectionState = Connecting
		@JvmField val CONNECTED: ConnectionState = Connected
		@JvmField val DISCONNECTED: ConnectionState = Disconnected
	}
}
