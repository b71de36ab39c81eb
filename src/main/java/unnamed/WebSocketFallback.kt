package unnamed

import com.neovisionaries.ws.client.WebSocket
import com.neovisionaries.ws.client.WebSocketAdapter
import com.neovisionaries.ws.client.WebSocketException
import com.neovisionaries.ws.client.WebSocketFactory
import com.neovisionaries.ws.client.WebSocketFrame
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The web socket that WebSocketChannelHandler opens unless the room asks for WebSocketConnection
 * (okhttp's, the room's webSocket setting 1): nv-websocket-client's, whose listener logs each
 * callback and reports the socket's state, as WebSocketHandler does for okhttp.
 */
class WebSocketFallback : WebSocketChannel() {
    private var webSocket: WebSocket? = null

    override fun connect(url: String, connectionState: MutableStateFlow<ConnectionState>) {
        this.connectionState = connectionState
        log("WebSocket :: \n$url")
        // The connect timeout is 10,000 ms, as WebSocketConnection's.
        val socket = WebSocketFactory().setConnectionTimeout(10000).createSocket(url)
        socket.addListener(object : WebSocketAdapter() {
            override fun onConnected(websocket: WebSocket, headers: Map<String, List<String>>) {
                log("onOpen :: headers=$headers")
                connectionState.value = ConnectionState.Connected
            }

            override fun onTextMessage(websocket: WebSocket, text: String) {
                log("onMessage :: text=$text")
                // Text frames are parsed into ServerEvent and emitted.
                events.onNext(ServerEvent.parse(text))
            }

            override fun onConnectError(websocket: WebSocket, exception: WebSocketException) {
                log("onFailure :: t=$exception")
                exception.printIfEnabled(true)
                connectionState.value = ConnectionState.Failed(exception)
            }

            override fun onDisconnected(
                websocket: WebSocket, serverCloseFrame: WebSocketFrame?,
                clientCloseFrame: WebSocketFrame?, closedByServer: Boolean
            ) {
                log("onClosed :: server=$serverCloseFrame, client=$clientCloseFrame")
                connectionState.value = ConnectionState.Disconnected
            }
        })
        webSocket = socket
        // The handshake runs on the socket's own thread; the listener reports its outcome.
        socket.connectAsynchronously()
    }

    override fun disconnect(): Boolean {
        val socket = webSocket
        if (!isConnected() || socket == null) return false
        log("Disconnecting the web socket..!")
        // Code 1000 is the normal-closure status.
        socket.disconnect(1000, "Normal closure")
        return true
    }

    override fun sendData(text: String?, shouldLog: Boolean): Boolean {
        val socket = webSocket
        val sent = isConnected() && socket != null && text != null && socket.isOpen
        if (sent) socket!!.sendText(text)
        if (shouldLog) log("sendData: text=$text; sent=$sent")
        return sent
    }
}
