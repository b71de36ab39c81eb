/*
 * Lets OkHttp configure TLS on Android 10 and later through android.net.ssl.SSLSockets, enabling
 * session tickets and ALPN protocol negotiation.
 */
package unnamed
import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.SocketAdapter

import android.annotation.SuppressLint
import android.net.ssl.SSLSockets
import android.os.Build
import java.io.IOException
import javax.net.ssl.SSLSocket

/**
 * The API-level guard lives in isSupported, so the other methods assume it was checked first.
 */
@SuppressLint("NewApi")
class AndroidSslSocketAdapter : SocketAdapter {
    override fun configureTls(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        try {
            SSLSockets.setUseSessionTickets(sslSocket, true)
            val sslParameters = sslSocket.sslParameters
            // The parameters are read, changed and written back, since editing the copy alone does
            // not reach the socket.
            sslSocket.sslParameters = sslParameters.apply {
                applicationProtocols = Platform.instance.toProtocolNames(protocols).toTypedArray()
            }
        } catch (e: IllegalArgumentException) {
            // Failures from the platform socket are wrapped as IOException so they surface as
            // connection errors.
            throw IOException("Android internal error", e)
        }
    }

    override fun getSelectedProtocol(socket: SSLSocket): String? {
        return try {
            // An empty protocol means none was negotiated.
            socket.applicationProtocol
                .takeUnless { it.isNullOrEmpty() }
        } catch (e: UnsupportedOperationException) {
            // A socket that cannot report its protocol is treated as having negotiated none.
            null
        }
    }

    override fun isSupported(): Boolean {
        return Platform.instance.isAndroidSupported && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }

    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return SSLSockets.isSupportedSocket(sslSocket)
    }
}
