/*
 * Adapts BouncyCastle SSL sockets to OkHttp's SocketAdapter so that ALPN protocols can be set and
 * read. configureProtocols writes the protocol names into the socket's parameters and then assigns
 * the parameters back to the socket. getSelectedProtocol reads the negotiated protocol. The nested
 * factory matches only when the BouncyCastle platform is supported and the socket is a
 * BCSSLSocket, and it returns a new adapter on each call.
 */
package unnamed
import okhttp3.Protocol
import okhttp3.internal.platform.BouncyCastlePlatform
import okhttp3.internal.platform.android.SocketAdapter

import javax.net.ssl.SSLSocket
import org.bouncycastle.jsse.BCSSLSocket

class BcSslSocketAdapter : SocketAdapter {
    override val isSupported: Boolean
        get() = BouncyCastlePlatform.isSupported

    override fun isBcSocket(socket: SSLSocket): Boolean {
        return socket is BCSSLSocket
    }

    override fun getSelectedProtocol(socket: SSLSocket): String? {
        val bcSocket = socket as BCSSLSocket
        val applicationProtocol = bcSocket.applicationProtocol
        // An empty negotiated protocol is reported as null, the same as no negotiation.
        return if (applicationProtocol == null || applicationProtocol == "") null else applicationProtocol
    }

    override fun configureProtocols(socket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        if (isBcSocket(socket)) {
            val bcSocket = socket as BCSSLSocket
            val parameters = bcSocket.parameters
            val namesArray: Array<out String> =
                ProtocolNames.toNames(protocols).toTypedArray()
            parameters.applicationProtocols = namesArray
            bcSocket.parameters = parameters
        }
    }

    class BcSocketAdapterFactory : SocketAdapterFactory {
        override fun matches(socket: SSLSocket): Boolean {
            return BouncyCastlePlatform.isSupported && socket is BCSSLSocket
        }

        override fun createAdapter(socket: SSLSocket): SocketAdapter {
            return BcSslSocketAdapter()
        }
    }

    companion object {
        val factory = BcSocketAdapterFactory()
    }
}
