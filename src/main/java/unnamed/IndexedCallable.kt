package unnamed

import java.util.concurrent.Callable
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Sends a conference request over HTTP (the channel's SSE mode): its JSON body is posted to its url
 * with its headers (name and value pairs). The result is the response's status and body. method is
 * the request's method (2 is POST).
 */
class IndexedCallable(private val request: ApiRequest2, private val method: Int) : Callable<Pair<Int, String>> {
    override fun call(): Pair<Int, String> {
        val headers = Headers.Builder()
        request.parameters.toList().chunked(2).filter { it.size == 2 }.forEach { headers.add(it[0], it[1]) }
        val builder = Request.Builder().url(request.url).headers(headers.build())
        if (method == 2) {
            builder.post((request.payload?.toJson() ?: "").toRequestBody(JSON_TYPE.toMediaType()))
        }
        client.newCall(builder.build()).execute().use { response ->
            return response.code to (response.body?.string() ?: "")
        }
    }

    companion object {
        private const val JSON_TYPE = "application/json; charset=utf-8"
        private val client by lazy { OkHttpClient() }
    }
}
