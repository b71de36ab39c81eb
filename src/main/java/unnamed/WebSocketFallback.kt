package unnamed

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket

/**
 * The web socket that WebSocketChannelHandler opens unless the room asks for WebSocketConnection
 * (its webSocket setting 1): okhttp's own web socket, with WebSocketHandler as its listener.
 */
class WebSocketFallback : WebSocketChannel() {
    private var webSocket: WebSocket? = null

    override fun connect(url: String, connectionState: MutableStateFlow<ConnectionState>) {
        this.connectionState = connectionState
        val request = Request.Builder().url(url).build()
        log("WebSocket :: \n$url\n$request")
        // Read, connect and write timeouts are each 10,000 ms, as WebSocketConnection's.
        val client = OkHttpClient.Builder()
            .readTimeout(10000L, TimeUnit.MILLISECONDS)
            .connectTimeout(10000L, TimeUnit.MILLISECONDS)
            .writeTimeout(10000L, TimeUnit.MILLISECONDS)
            .retryOnConnectionFailure(true)
            .build()
        // The handshake runs on okhttp's threads; the listener reports it through connectionState.
        webSocket = client.newWebSocket(request, WebSocketHandler(this))
    }

    override fun disconnect(): Boolean {
        val socket = webSocket
        if (!isConnected() || socket == null) return false
        log("Disconnecting the web socket..!")
        // Code 1000 is the normal-closure status.
        socket.close(1000, "Normal closure")
        return true
    }

    override fun sendData(text: String?, shouldLog: Boolean): Boolean {
        val socket = webSocket
        val sent = isConnected() && socket != null && text != null && socket.send(text)
        if (shouldLog) log("sendData: text=$text; sent=$sent")
        return sent
    }
}
