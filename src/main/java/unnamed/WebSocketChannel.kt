package unnamed

import android.util.Log
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.UnicastSubject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The web socket under WebSocketChannelHandler: connect opens it and reports its state into the
 * caller's flow (WebSocketHandler, the socket's listener, sets it), and each text frame comes out
 * of messages as a ServerEvent. WebSocketConnection and WebSocketFallback are its two forms.
 */
abstract class WebSocketChannel {
    /** The caller's state flow, set by connect. */
    lateinit var connectionState: MutableStateFlow<ConnectionState>

    /**
     * The server events parsed from the text frames, kept until the channel's one reader (its
     * handler's observe, which subscribes on the IO scheduler once the socket is open) takes them:
     * the answer to a request sent as it opens may come first.
     */
    @JvmField
    val events: UnicastSubject<ServerEvent> = UnicastSubject.create()

    /** Whether sends and the socket's callbacks are logged (when the file logger is on too). */
    @JvmField
    var logEnabled: Boolean = true

    val messages: Observable<ServerEvent>
        get() = events

    abstract fun connect(url: String, connectionState: MutableStateFlow<ConnectionState>)

    /** Closes the socket when it is connected; returns whether it was. */
    abstract fun disconnect(): Boolean

    /** Queues text on the socket; returns whether it was handed to an open socket. */
    abstract fun sendData(text: String?, shouldLog: Boolean): Boolean

    fun send(text: String, shouldLog: Boolean): Boolean = sendData(text, shouldLog)

    fun stateFlow(): StateFlow<ConnectionState> = connectionState

    /** False before connect, and in every state but Connected. */
    fun isConnected(): Boolean =
        this::connectionState.isInitialized && connectionState.value == ConnectionState.Connected

    fun isOpen(): Boolean = isConnected()

    fun log(message: String) {
        if (FileLogger.debugEnabled && logEnabled) {
            Log.d("${javaClass.simpleName}-${System.identityHashCode(this)}", message)
        }
    }
}
