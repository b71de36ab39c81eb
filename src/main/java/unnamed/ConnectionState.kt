package unnamed

/**
 * The states are objects, so they carry no data and compare by identity.
 */
sealed class ConnectionState {
	object Idle : ConnectionState()
	object Connecting : ConnectionState()
	object Connected : ConnectionState()
	object Disconnected : ConnectionState()
	object Disconnecting : ConnectionState()
	object Closed : ConnectionState()
}
