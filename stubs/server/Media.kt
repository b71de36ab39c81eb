// Stands in for the conference's media server (its signalling; no media flows): the web socket
// api/v2/ws?serviceId&roomId&userId&token that the conference's ChannelManager opens on the room's
// server. Each text frame the app sends is a conference request (ClientEventPayload: serviceId,
// roomId, request.event with its task event name and payload, request.clientMappingId);
// the server answers with ServerEvent frames {"id","type","response"}, whose response is the
// ConferenceResponse text: first an ACK (type "Media", the request's clientMappingId and a new
// transactionId), then, for the plugin's transactions, the SUCCESS with the same transactionId and
// the answer in responseString. A plugin handle's own events (its SDP answer, WEBRTC_UP) go out
// with the handle id as their type.
//
// Requests: INIT_CONNECTION makes the user's session (its id and this server's name, in the ACK),
// INIT_PLUGIN attaches a video room handle, MAP_ROOM_TO_PLUGIN joins the room (the feed's stream id),
// PUBLISH_STREAM publishes the offer's media (the answer SDP follows, then WEBRTC_UP),
// AUDIO_PROPERTY_CHANGE and VIDEO_PROPERTY_CHANGE turn the published audio and video on and off,
// DETACH_PLUGIN leaves; a user whose socket closes leaves with all their handles. The rooms keep their publishers and their users' sockets (`rooms`);
// `broadcast` sends a room's event to all its users.
package stubs.server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong
import okhttp3.HttpUrl
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse

/** One publisher (a user's plugin handle) in a room: what it publishes and whether it is on. */
class MediaPublisher(val handleId: Long, val userId: String, val sessionId: Long) {
    var streamId: Long = -1
    /** The signalling socket of the user's session. */
    var socket: WebSocket? = null
    var sdp: String? = null
    /** Whether the published stream carries audio and video at all (its PUBLISH_STREAM). */
    var publisherAudio = false
    var publisherVideo = false
    /** Whether its audio and video are on now. */
    var audio = false
    var video = false
    /** What it publishes from: 1 the user's mic and camera, 2 their screen (INIT_PLUGIN's source). */
    var source = 1
    val published: Boolean get() = sdp != null
}

class MediaRoom(val roomId: String) {
    val publishers = CopyOnWriteArrayList<MediaPublisher>()

    /** The signalling sockets of the users in the room. */
    val sockets = CopyOnWriteArrayList<WebSocket>()
}

class MediaServer(private val backend: Backend) {
    val rooms = ConcurrentHashMap<String, MediaRoom>()
    private val ids = AtomicLong(1000)

    fun room(roomId: String): MediaRoom = rooms.getOrPut(roomId) { MediaRoom(roomId) }

    fun accept(url: HttpUrl): MockResponse {
        val roomId = url.queryParameter("roomId") ?: ""
        val userId = url.queryParameter("userId") ?: ""
        return MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                room(roomId).sockets += webSocket
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                handle(webSocket, room(roomId), userId, JsonParser.parseString(text).asJsonObject)
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                leave(room(roomId), webSocket)
                webSocket.close(1000, null)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = leave(room(roomId), webSocket)
        })
    }

    /** A user whose signalling socket closed has left: their handles leave the room with it. */
    private fun leave(room: MediaRoom, socket: WebSocket) {
        room.sockets -= socket
        room.publishers.removeAll { it.socket == socket }
    }

    /** Sends an event of the room ([type] "Message", "Media" or a handle id) to every user in it. */
    fun broadcast(roomId: String, type: String, response: Map<String, Any?>) =
        room(roomId).sockets.forEach { send(it, ids.incrementAndGet().toString(), type, response) }

    private fun handle(socket: WebSocket, room: MediaRoom, userId: String, frame: JsonObject) {
        val request = frame.getAsJsonObject("request") ?: return
        val event = request.getAsJsonObject("event") ?: return
        val name = event.getAsJsonObject("type")?.getAsJsonObject("taskEvent")?.str("event") ?: return
        val payload = event.getAsJsonObject("payload") ?: JsonObject()
        val params = payload.getAsJsonObject("params") ?: JsonObject()
        val transactionId = ids.incrementAndGet().toString()
        // A detach names its handle in its params (DetachPluginData).
        val publisher = (payload.long("handleId") ?: params.long("handleId"))?.let { handle -> room.publishers.firstOrNull { it.handleId == handle } }
        // The answer (the responseString) of each request; the session's comes with its ACK.
        val answer: Map<String, Any?> = when (name) {
            "INIT_CONNECTION" -> mapOf("id" to ids.incrementAndGet(), "mediaServer" to "media-1")
            "INIT_PLUGIN" -> {
                val handle = MediaPublisher(ids.incrementAndGet(), userId, payload.long("sessionId") ?: -1)
                handle.socket = socket
                params.long("source")?.let { handle.source = it.toInt() }
                room.publishers += handle
                mapOf("id" to handle.handleId)
            }
            "MAP_ROOM_TO_PLUGIN" -> {
                val handle = publisher ?: return ack(socket, request, name, transactionId, null)
                handle.streamId = ids.incrementAndGet()
                mapOf("id" to handle.streamId)
            }
            "PUBLISH_STREAM" -> {
                val handle = publisher ?: return ack(socket, request, name, transactionId, null)
                handle.sdp = params.str("jsepOffer")
                handle.audio = params.bool("audio")
                handle.video = params.bool("video")
                handle.publisherAudio = handle.audio
                handle.publisherVideo = handle.video
                mapOf("audio" to handle.audio, "video" to handle.video)
            }
            "AUDIO_PROPERTY_CHANGE" -> {
                val handle = publisher ?: return ack(socket, request, name, transactionId, null)
                handle.audio = params.bool("audio") && handle.publisherAudio
                mapOf("audio" to handle.audio, "publisherAudio" to handle.publisherAudio)
            }
            "VIDEO_PROPERTY_CHANGE" -> {
                val handle = publisher ?: return ack(socket, request, name, transactionId, null)
                handle.video = params.bool("video") && handle.publisherVideo
                mapOf("video" to handle.video, "publisherVideo" to handle.publisherVideo)
            }
            "DETACH_PLUGIN" -> {
                publisher?.let { room.publishers -= it }
                emptyMap()
            }
            else -> emptyMap()
        }
        if (name == "INIT_CONNECTION") return ack(socket, request, name, transactionId, answer)
        ack(socket, request, name, transactionId, null)
        send(socket, transactionId, "Media", mapOf("transactionId" to transactionId, "eventType" to name, "status" to "SUCCESS", "mediaEvent" to taskEvent(name),
            "responseString" to backend.gson.toJson(answer)))
        // A published offer is answered on the handle: the server receives what the offer sends, then the peer is up.
        if (name == "PUBLISH_STREAM" && publisher?.sdp != null) {
            pluginEvent(socket, publisher, "SDP_ANSWER", mapOf("type" to "answer", "sdp" to answerTo(publisher.sdp!!)))
            pluginEvent(socket, publisher, "WEBRTC_UP", emptyMap<String, Any>())
        }
    }

    private fun ack(socket: WebSocket, request: JsonObject, name: String, transactionId: String, answer: Map<String, Any?>?) =
        send(socket, ids.incrementAndGet().toString(), "Media", mapOf("clientMappingId" to request.str("clientMappingId"),
            "transactionId" to transactionId, "eventType" to name, "status" to "ACK", "mediaEvent" to taskEvent(name), "responseString" to answer?.let { backend.gson.toJson(it) }))

    private fun taskEvent(name: String) = mapOf("taskEvent" to mapOf("event" to name))

    private fun pluginEvent(socket: WebSocket, publisher: MediaPublisher, event: String, answer: Map<String, Any?>) =
        send(socket, ids.incrementAndGet().toString(), publisher.handleId.toString(), mapOf("eventType" to event, "status" to "SUCCESS",
            "mediaEvent" to mapOf("webrtcEvent" to mapOf("event" to event)), "responseString" to backend.gson.toJson(answer)))

    /** The answer to an offer: each of its media sections, received here. */
    private fun answerTo(offer: String): String {
        val sdp = StringBuilder("v=0\r\no=- 1 1 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n")
        offer.split("\r\n", "\n").filter { it.startsWith("m=") || it.startsWith("a=mid:") || it.startsWith("a=rtpmap:") }.forEach {
            sdp.append(it).append("\r\n")
            if (it.startsWith("a=mid:")) sdp.append("a=recvonly\r\n")
        }
        return sdp.toString()
    }

    private fun send(socket: WebSocket, id: String, type: String, response: Map<String, Any?>) {
        val text = backend.gson.toJson(mapOf("id" to id, "type" to type, "response" to backend.gson.toJson(response)))
        socket.send(text)
    }
}

private fun JsonObject.long(name: String): Long? = get(name)?.takeUnless { it.isJsonNull }?.asLong
private fun JsonObject.bool(name: String): Boolean = get(name)?.takeUnless { it.isJsonNull }?.asBoolean ?: false

fun mediaEndpoints(b: Backend) {
    b.route("GET", "api/v2/ws") { backend.media.accept(request.requestUrl!!) }
}
