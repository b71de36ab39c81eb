/*
 * Owns a WebRTC PeerConnectionFactory that is built asynchronously on the given scope, along with
 * the peer connections created from it. Every method switches to the scope's context before it
 * touches factory or connections. Because getPeerConnectionFactory throws until the init launch
 * has set factory, creating a connection before then fails with IllegalStateException.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.webrtc.EglBase
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory

class PeerConnectionManager(
    mediator: SessionHost,
    val eglBase: EglBase,
    val listener: ConnectionListener,
    val onError: (AudioFailure) -> Unit,
    val coroutineScope: CoroutineScope,
) {

    var factory: PeerConnectionFactory? = null
    val context = mediator.context
    val maxBitrate = mediator.session.maxBitrate
    /**
     * Keyed by each connection's native handle, which is the same Long that
     * disposePeerConnectionMembers expects as peerId.
     */
    val connections = mutableMapOf<Long, PeerConnection>()

    init {
        // Builds the WebRTC factory on this scope (PeerConnectionFactoryCreate sets factory, then
        // tells the listener); getPeerConnectionFactory throws until it has run.
        @Suppress("UNCHECKED_CAST")
        coroutineScope.launch(block = PeerConnectionFactoryCreate(this, null) as suspend CoroutineScope.() -> Unit)
    }

    interface ConnectionListener {

        fun onReady()
    }

    suspend fun createPeerConnection(
        configuration: PeerConnection.RTCConfiguration,
        observer: PeerConnection.Observer,
    ) = withContext(coroutineScope.coroutineContext) {
        val connection = getPeerConnectionFactory()
            .createPeerConnection(configuration, observer)

        // A null result from the factory is returned as is and is not recorded in connections.
        connection?.apply {
            connections[nativePeerConnection] = this
        }
        return@withContext connection
    }

    suspend fun disposePeerConnectionMembers(peerId: Long): Unit? = withContext(coroutineScope.coroutineContext) {
        // An unknown id does nothing and yields null. A known one is disposed before its map entry
        // is removed, and the call returns Unit.
        connections[peerId]?.run {
            dispose()
            connections.remove(peerId)
            Unit
        }
    }

    suspend fun getPeerConnectionFactory(): PeerConnectionFactory = withContext(coroutineScope.coroutineContext) {
        return@withContext factory ?: throw IllegalStateException("PeerConnectionFactory is not created.")
    }


    interface PeerConnectionManagerFactory {

        fun create(
            listener: ConnectionListener,
            onError: (AudioFailure) -> Unit
        ): PeerConnectionManager
    }
}
