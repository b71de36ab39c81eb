/*
 * Exposes ChannelFlow.collectTo as an extension callable on any ProducerScope.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope

suspend fun <T> ProducerScope<T>.collectToFun(flow: ChannelFlow<T>) =
    @Suppress("INVISIBLE_MEMBER") flow.collectTo(this)
