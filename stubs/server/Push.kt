// Stands in for the backend's push service: the WebSocket /pconnect that WebSocketManager opens
// for PexManager. Each text frame is one JSON object {"mtype": "...", "msg": {...}}: on open the
// server sends mtype "0" (logged in: sid, uname, xa), and on every change of state the REST side
// sends mtype "2", a custom message whose msg PexMessageHandler.onCustomMessage parses as Data
// (model, action, talkId and the changed object). Every open socket gets every message; the app
// keeps those of its current talk.
package stubs.server

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse

class Push(private val backend: Backend) {
    val sockets = CopyOnWriteArrayList<WebSocket>()

    /** Text frames the app sent, oldest first. */
    val received = CopyOnWriteArrayList<String>()

    fun accept(url: HttpUrl): MockResponse = MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            sockets += webSocket
            val id = backend.store.nextId().toString()
            // An anonymous user connects as "$" and its id; its wms id is the id (what its chats carry).
            val user = (url.queryParameter("uname") ?: url.queryParameter("i") ?: id).removePrefix("$")
            webSocket.send(frame(LOGGED_IN, mapOf("sid" to "sid$id", "uname" to user, "xa" to "xa$id")))
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            received += text
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            sockets -= webSocket
            webSocket.close(1000, null)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            sockets -= webSocket
        }
    })

    /** Sends a custom message to every open socket. */
    fun send(msg: Map<String, Any?>) {
        val text = frame(CUSTOM, msg)
        sockets.forEach { it.send(text) }
    }

    /** A change of [model] in a talk, as the app's Data and PEXMessageChangeResponse read it. */
    fun changed(model: String, action: String, talkId: String, name: String, value: Any) =
        send(mapOf("model" to model, "action" to action, "talkId" to talkId, name to value, "data" to mapOf(name to value)))

    fun awaitConnected(timeoutMs: Long = 5000): Boolean {
        val end = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(timeoutMs)
        while (sockets.isEmpty() && System.nanoTime() < end) Thread.sleep(20)
        return sockets.isNotEmpty()
    }

    fun closeAll() = sockets.forEach { it.close(1001, "server stopped") }

    private fun frame(mtype: String, msg: Any) = backend.gson.toJson(mapOf("mtype" to mtype, "msg" to msg))

    companion object {
        const val LOGGED_IN = "0"
        const val CUSTOM = "2"
    }
}
