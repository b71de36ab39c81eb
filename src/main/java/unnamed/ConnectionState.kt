package unnamed

/**
 * The states are objects, so they carry no data and compare by identity.
 */
internal sealed class ConnectionState {
	object Idle : ConnectionState()
	object Connecting : ConnectionState()
	object Connected : ConnectionState()
	object Disconnected : ConnectionState()
}
