package unnamed

import com.google.gson.Gson
import android.os.Looper
import java.util.Hashtable
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.AppSetup
import stubs.server.Backend

/**
 * The realtime push: the app's push client (WebSocketManager, WmsClient and its socket) logs
 * in to the backend's /pconnect as PexManager sets it up for an anonymous viewer, and hands the
 * changes the backend pushes to the session's message handler.
 */
@RunWith(RobolectricTestRunner::class)
class PushConnectionTest {
    private lateinit var backend: Backend
    private val key = "anon-viewer-1"

    @After
    fun tearDown() {
        WebSocketManager.disconnect(key)
        backend.shutdown()
    }

    @Test
    fun anonymousViewerLogsInAndReceivesPushedChanges() {
        backend = AppSetup.start()
        val logins = LinkedBlockingQueue<String>()
        val messages = LinkedBlockingQueue<Any>()
        // The server is named the way the talk's integration properties name it.
        val host = backend.authority
        val client = WebSocketManager.getSession(key)
        client.sessionId = object : ConnectionHandler() {
            override fun onBeforeConnect() {}
            override fun onConnect(wmsid: String, sid: String) {
                logins += "$wmsid/$sid"
            }
            override fun onDisconnect(isForceDisconnect: Boolean) {}
            override fun onReconnect() {}
            override fun onNetworkUp() {}
            override fun getDomain() = host.substringAfter('.')
            override fun getSubDomain() = host.substringBefore('.')
        }
        client.eventListener = object : WmsEventListener() {
            override fun onCrossProductMessage(prd: WrappedString?, msg: Any?) {}
            override fun onZohoMessage(prd: WrappedString?, msg: Any?, url: String?, urlString: String?, category: String?,
                sender: String?, attachments: Any?, params: String?, id: String?, dname: String?, orgs: String?, groups: String?) {}
            override fun onACSMessage(type: String?, msg: Any?) {}
            override fun onMessage(mType: Int) {}
            override fun onCustomMessage(msg: Any?) {
                messages += msg!!
            }
        }

        WebSocketManager.connect(key, ErrorMessageException("\$$key"), WrappedString("pex"), LongValueHolder(111), Hashtable<Any, Any>())

        val login = logins.await()
        assertNotNull("the server's login reaches the connection handler", login)
        // Its wms id is its id, without the "$" that marks an anonymous connect.
        assertTrue(login!!.startsWith("$key/sid"))
        assertTrue(WebSocketManager.isConnected(key))

        backend.push.changed("poll", "pollRuntimeDetails", "talk-1", "pollRuntimeDetails", mapOf("pollId" to "p1", "actionType" to 1))
        val pushed = messages.await()
        assertNotNull(pushed)
        // The handler reads the message back as JSON (PexMessageHandler.onCustomMessage).
        val json = Gson().toJsonTree(pushed).asJsonObject
        assertEquals("poll", json.get("model").asString)
        assertEquals("p1", json.getAsJsonObject("pollRuntimeDetails").get("pollId").asString)
    }

    /** The socket hands its messages over on the main thread. */
    private fun <T> LinkedBlockingQueue<T>.await(): T? {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            poll(100, TimeUnit.MILLISECONDS)?.let { return it }
        }
        return null
    }
}
