package stubs.server

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rule every job rests on: a client with default trust reaches the backend, and changes are pushed. */
@RunWith(RobolectricTestRunner::class)
class BackendTest {
    @Test
    fun aPostedQuestionIsListedAndPushedToConnectedSockets() {
        val backend = AppSetup.start()
        val talk = backend.store.addTalk(backend.store.addSession("Kotlin basics"), running = true)
        val client = OkHttpClient()
        val frames = LinkedBlockingQueue<String>()
        client.newWebSocket(Request.Builder().url("wss://${backend.authority}/pconnect").build(), object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) {
                frames += text
            }
        })
        assertTrue(frames.poll(5, TimeUnit.SECONDS)!!.startsWith("{\"mtype\":\"0\""))

        val question = """{"question":{"talkId":"${talk.talkId}","question":"Why coroutines?"}}"""
        val post = Request.Builder().url("${backend.url}/showtime/api/v4/viewer/questions.json").header("audienceUserId", "u1")
            .post(question.toRequestBody("application/json".toMediaType())).build()
        assertEquals(200, client.newCall(post).execute().code)
        val list = client.newCall(Request.Builder().url("${backend.url}/v4/talk/${talk.talkId}/questions.json").build()).execute()
        assertTrue(list.body!!.string().contains("\"askedQuestion\":\"Why coroutines?\""))
        val pushed = frames.poll(5, TimeUnit.SECONDS)!!
        assertTrue(pushed.contains("\"model\":\"audienceQuestion\"") && pushed.contains("Why coroutines?"))
        backend.shutdown()
    }
}
