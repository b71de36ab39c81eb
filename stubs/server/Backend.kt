// Stands in for the app's backend, which can't be had here: the REST API that ViewerApi,
// TalkAccessApi and NetworkAPIUtility call, and the push socket (/pconnect) that WebSocketManager
// opens. HTTPS on a free loopback port over okhttp's MockWebServer; all state in memory (Store.kt),
// the endpoints in Endpoints.kt, the push socket in Push.kt, the test-side setup in AppSetup.kt.
//
// Adding an endpoint: route("GET", "talk/{talkId}/handouts.json") { mapOf("handouts" to ...) }
// (methods may be alternatives: "PUT|PATCH").
// A pattern matches the end of the request path, so "{version}/..." and fixed prefixes such as
// "showtime/api/v4/viewer/" need not be written; the longest matching pattern wins. A handler
// returns the body (a MockResponse or String as it is, anything else as JSON by Gson, null as {}), or throws
// fail(...) for the error body {"error":{"code","codeStr","message"}} that the app reads.
package stubs.server

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.InetAddress
import java.net.URLDecoder
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate

class Backend {
    private companion object {
        val sharedCertificate: HeldCertificate = HeldCertificate.Builder()
            .addSubjectAlternativeName("127.0.0.1")
            .addSubjectAlternativeName("localhost")
            .addSubjectAlternativeName("*.vendor.example")
            .addSubjectAlternativeName("*.vendorexternal.example")
            .addSubjectAlternativeName("meeting.example")
            .build()
    }

    val store = Store()
    val push = Push(this)
    val media = MediaServer(this)
    val gson = Gson()

    /**
     * Self-signed for 127.0.0.1; AppSetup makes the app trust it. One for the JVM, as a server
     * keeps its certificate: the clients that the app builds once per process (VideoMaterialView's)
     * trust it in every test.
     */
    val certificate: HeldCertificate get() = sharedCertificate

    private val server = MockWebServer()
    private val routes = ArrayList<Route>()

    /**
     * The same endpoints behind an HTTPS proxy: the app's production hosts (ApiUrls' showtime.vendor.example, which
     * ApiUrls.reloadUrls restores whenever the join saves the session's zaid) reach the backend through it (AppSetup).
     */
    private val proxy = MockWebServer()

    init {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = this@Backend.dispatch(request)
        }
        val serverCertificates = HandshakeCertificates.Builder()
            .heldCertificate(certificate)
            .build()
        server.useHttps(serverCertificates.sslSocketFactory(), false)
        val tunnel = MockResponse().setSocketPolicy(okhttp3.mockwebserver.SocketPolicy.UPGRADE_TO_SSL_AT_END)
        proxy.dispatcher = object : Dispatcher() {
            override fun peek() = tunnel
            override fun dispatch(request: RecordedRequest) = if (request.method == "CONNECT") tunnel else this@Backend.dispatch(request)
        }
        proxy.useHttps(serverCertificates.sslSocketFactory(), true)
        endpoints(this)
        paymentEndpoints(this)
        materialEndpoints(this)
        liveEndpoints(this)
        analyticsEndpoints(this)
        mediaEndpoints(this)
        store.joined = { audience -> store.talk(audience.talkId)?.let { collaborate(it, "audience", audience, "audienceJoin") } }
    }

    fun start(): Backend = apply {
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        proxy.start(InetAddress.getByName("127.0.0.1"), 0)
    }

    fun shutdown() {
        push.closeAll()
        server.shutdown()
        proxy.shutdown()
    }

    /** host:port, as the app stores a base domain. */
    val authority: String get() = "127.0.0.1:${server.port}"
    val url: String get() = "https://$authority"
    val proxyPort: Int get() = proxy.port

    class Route(val method: String, val pattern: List<String>, val handler: Call.() -> Any?)

    fun route(method: String, pattern: String, handler: Call.() -> Any?) {
        routes += Route(method, pattern.split('/'), handler)
        routes.sortByDescending { it.pattern.size }
    }

    fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return MockResponse().setResponseCode(400)
        val segments = url.encodedPathSegments.filter { it.isNotEmpty() }
        if (segments.lastOrNull() == "pconnect") return push.accept(url)
        val method = request.method ?: "GET"
        for (route in routes) {
            if (method !in route.method.split('|')) continue
            val params = match(route.pattern, segments) ?: continue
            val call = Call(this, request, params)
            return try {
                when (val answer = route.handler(call)) {
                    is MockResponse -> answer
                    else -> json(200, answer)
                }
            } catch (f: Failure) {
                json(f.status, mapOf("error" to mapOf("code" to f.code, "codeStr" to f.codeStr, "message" to f.message, "paramName" to f.paramName)))
            }
        }
        return json(404, mapOf("error" to mapOf("code" to "ST_01", "codeStr" to "GENERAL_FAILURE", "message" to "No such endpoint: $method ${url.encodedPath}")))
    }

    private fun match(pattern: List<String>, segments: List<String>): Map<String, String>? {
        if (segments.size < pattern.size) return null
        val tail = segments.subList(segments.size - pattern.size, segments.size)
        val params = HashMap<String, String>()
        for (i in pattern.indices) {
            val p = pattern[i]
            val s = URLDecoder.decode(tail[i], "UTF-8")
            val open = p.indexOf('{')
            if (open < 0) {
                if (p != s) return null
                continue
            }
            val close = p.indexOf('}')
            val prefix = p.substring(0, open)
            val suffix = p.substring(close + 1)
            if (!s.startsWith(prefix) || !s.endsWith(suffix) || s.length <= prefix.length + suffix.length) return null
            params[p.substring(open + 1, close)] = s.substring(prefix.length, s.length - suffix.length)
        }
        return params
    }

    private fun json(status: Int, body: Any?): MockResponse = MockResponse()
        .setResponseCode(status)
        .setHeader("Content-Type", "application/json; charset=utf-8")
        .setBody(
            when (body) {
                null, Unit -> "{}"
                is String -> body
                else -> gson.toJson(body)
            }
        )
}

/** One request as a handler sees it. */
class Call(val backend: Backend, val request: RecordedRequest, val params: Map<String, String>) {
    val store: Store get() = backend.store
    /** The body as sent, and as UTF-8 text. */
    val bytes: ByteArray = request.body.readByteArray()
    val body: String = String(bytes, Charsets.UTF_8)

    val json: JsonObject by lazy {
        if (body.trimStart().startsWith("{")) JsonParser.parseString(body).asJsonObject else JsonObject()
    }

    /** Fields of a form-encoded body. */
    val form: Map<String, String> by lazy {
        body.split('&').filter { '=' in it }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }
    }

    fun param(name: String): String = params.getValue(name)
    fun query(name: String): String? = request.requestUrl?.queryParameter(name)
    fun header(name: String): String? = request.getHeader(name)

    /** The object the app wraps its payload in, e.g. {"question": {...}}. */
    fun payload(name: String): JsonObject =
        json.getAsJsonObject(name) ?: throw fail(400, "ST_213", "EMPTY_VALUE_NOT_ALLOWED", "$name is missing")

    /** Who calls: the app sends its user id and audience ids as headers on every request. */
    val userId: String? get() = header("audienceUserId")?.takeIf { it.isNotEmpty() }
}

class Failure(val status: Int, val code: String, val codeStr: String, message: String, val paramName: String? = null) : Exception(message)

fun fail(status: Int, code: String, codeStr: String, message: String, paramName: String? = null) = Failure(status, code, codeStr, message, paramName)

fun JsonObject.str(name: String): String? = get(name)?.takeUnless { it.isJsonNull }?.asString
