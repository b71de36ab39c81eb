package unnamed
import kotlinx.coroutines.flow.ThrowingCollector

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits every element received from [channel] until it is closed; when [consume] is set,
 * the channel is cancelled afterwards with the failure cause, if any.
 */
internal suspend fun <T> FlowCollector<T>.emitAllImpl(channel: ReceiveChannel<T>, consume: Boolean) {
    // A collector that already failed rethrows its stored exception
    if (this is ThrowingCollector) throw this.exception
    var cause: Throwable? = null
    try {
        while (true) {
            // receiveCatching reports a close as a result instead of throwing.
            val result = channel.receiveCatching()
            if (result.isClosed) {
                // A close with a cause is rethrown. A normal close just ends emission.
                result.exceptionOrNull()?.let { throw it }
                break
            }
            emit(result.getOrThrow())
        }
    } catch (e: Throwable) {
        // The cause is recorded so finally cancels the channel with it.
        cause = e
        throw e
    } finally {
        // Without consume, the channel stays open for other receivers.
        if (consume)
            channel.cancelConsumed(cause)
    }
}
