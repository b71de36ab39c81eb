package unnamed

import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.sse.ServerSentEventReader

/**
 * The conference's server-sent event stream: [connect] opens the request's call, hands its open
 * response, each event and each retry time to the listener, and tells it when the stream ends or
 * fails. The stream is read by okhttp-sse's reader; [call] is kept so that the channel can cancel it.
 */
class SseEventSource(private val request: Request, private val listener: PlayerEvents.Listener) : PlayerEvents {
    @JvmField
    var call: Call? = null

    fun connect(client: OkHttpClient) {
        val call = client.newCall(request.newBuilder().header("Accept", "text/event-stream").build())
        this.call = call
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                listener.onRetryError(this@SseEventSource, e, null)
            }

            override fun onResponse(call: Call, response: Response) {
                response.use {
                    if (!response.isSuccessful) {
                        listener.onRetryError(this@SseEventSource, IOException("HTTP " + response.code), response)
                        return
                    }
                    listener.onOpen(this@SseEventSource, response)
                    val reader = ServerSentEventReader(response.body!!.source(), object : ServerSentEventReader.Callback {
                        override fun onEvent(id: String?, type: String?, data: String) {
                            listener.onMessage(this@SseEventSource, id, type, data)
                        }

                        override fun onRetryChange(timeMs: Long) {
                            listener.onRetryTime(this@SseEventSource, timeMs)
                        }
                    })
                    try {
                        while (reader.processNextEvent()) {
                            // Each event goes to the listener as it is read.
                        }
                        listener.onClosed(this@SseEventSource)
                    } catch (e: IOException) {
                        listener.onRetryError(this@SseEventSource, e, response)
                    }
                }
            }
        })
    }
}
