/*
 * Plugs Conscrypt into OkHttp's Android socket adapter scheme, so that Conscrypt-backed TLS
 * sockets get session tickets and application protocol negotiation. The adapter counts as
 * supported only while the platform prefers Conscrypt. configureTls and getSelectedProtocol first
 * confirm that the socket is a Conscrypt one, and otherwise do nothing or return null. The
 * companion factory lets a deferred adapter create this class lazily once it sees a matching
 * socket.
 */
package unnamed
import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter

import javax.net.ssl.SSLSocket
import org.conscrypt.Conscrypt

class ConscryptSocketAdapter() : SocketAdapter {
    override val isSupported: Boolean
        get() = Platform.isConscryptPreferred

    override fun isConscryptSocket(sslSocket: SSLSocket) = Conscrypt.isConscrypt(sslSocket)

    override fun configureTls(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        if (isConscryptSocket(sslSocket)) {
            Conscrypt.setUseSessionTickets(sslSocket, true)
            Conscrypt.setApplicationProtocols(sslSocket, ApplicationProtocols.toStringList(protocols).toTypedArray())
        }
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        return if (isConscryptSocket(sslSocket)) {
            Conscrypt.getApplicationProtocol(sslSocket)
        } else {
            null
        }
    }

    companion object {
        val FACTORY: DeferredSocketAdapter.Factory = object : DeferredSocketAdapter.Factory {
            override fun matchesSocket(sslSocket: SSLSocket): Boolean {
                // Both checks must pass, so the factory matches only Conscrypt sockets and only
                // while Conscrypt is preferred.
                return Platform.isConscryptPreferred && Conscrypt.isConscrypt(sslSocket)
            }

            override fun newPlatform(sslSocket: SSLSocket): SocketAdapter = ConscryptSocketAdapter()
        }
    }
}
