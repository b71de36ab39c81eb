package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Reconnects the push (a no-op while it is connected or connecting). */
fun PexReconnectTask(completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    if (!PexManager.connected && !PexManager.loggingIn) {
        PexManager.getInstance().connect()
    }
}
