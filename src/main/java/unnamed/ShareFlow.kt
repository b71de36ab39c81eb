/*
 * Helpers for sharing a cold flow. resolveSharing works out the upstream flow, buffer capacity,
 * overflow mode and context to share with. launchSharing starts the coroutine that feeds the
 * upstream into a MutableSharedFlow according to a SharingStarted policy. Under custom policies,
 * upstream collection is started and cancelled by commands derived from the subscriber count.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingConfig
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.NO_VALUE
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

fun Flow<Any?>.resolveSharing(): SharingConfig<Any?> {
    val defaultCapacity = Channel.CHANNEL_DEFAULT_CAPACITY
    // The default extra buffer is one less than the default channel capacity and is never
    // negative; with a default of 64 this gives 63.
    var capacity: Int = maxOf(1, defaultCapacity) - 1
    var mode: BufferOverflow
    var flow: Flow<Any?>

    // Only a channel-based flow whose operators can be dropped keeps its own mode, capacity and
    // context. Any other flow falls through to SUSPEND, the default capacity and an empty context.
    if (this is ChannelFlow<Any?>) {
        mode = this.onBufferOverflow
        val dropped = this.dropChannelOperators()
        if (dropped != null) {
            flow = dropped
            // -3 and -2 are the optional and buffered channel markers
            if (this.capacity == -3 || this.capacity == -2 || this.capacity == 0) {
                // Marker or zero capacities become 0 when the mode drops values or the capacity is
                // explicitly 0, and the default capacity when the mode suspends. For example, -2
                // with DROP_OLDEST gives 0, while -2 with SUSPEND keeps the default.
                capacity = if (mode != BufferOverflow.SUSPEND || this.capacity == 0) 0 else capacity
            } else {
                // Any other capacity is passed through unchanged.
                capacity = this.capacity
            }
            val context = this.context
            return SharingConfig(flow, capacity, mode, context)
        }
    }

    mode = BufferOverflow.SUSPEND
    flow = this
    val context = EmptyCoroutineContext
    return SharingConfig(flow, capacity, mode, context)
}

fun <T> CoroutineScope.launchSharing(
    context: CoroutineContext,
    upstream: Flow<T>,
    shared: MutableSharedFlow<T>,
    started: SharingStarted,
    initialValue: T
): Job {
    // Non-eager policies start undispatched, so the coroutine runs in the caller's thread up to
    // its first suspension and begins watching subscribers before launch returns.
    val startMode = if (started == SharingStarted.Eagerly)
        CoroutineStart.DEFAULT
    else
        CoroutineStart.UNDISPATCHED

    return launch(context, startMode) {
        when {
            started === SharingStarted.Eagerly -> {
                upstream.collect(shared)
            }
            started === SharingStarted.Lazily -> {
                // Suspends until the first subscriber appears, then collects upstream for the rest
                // of the coroutine's life and does not stop when subscribers leave.
                shared.subscriptionCount
                    .first { it > 0 }
                upstream.collect(shared)
            }
            else -> {
                // distinctUntilChanged drops repeated commands, and collectLatest cancels the
                // running branch when a new command arrives, which is how a START collection ends
                // on STOP.
                started.command(shared.subscriptionCount)
                    .distinctUntilChanged()
                    .collectLatest { command ->
                        when (command) {
                            SharingCommand.START -> {
                                upstream.collect(shared)
                            }

                            SharingCommand.STOP -> {
                                // Stop command does nothing in this collector
                            }

                            SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
                                // NO_VALUE means no initial value was given, so the replay cache
                                // is emptied; otherwise the initial value is emitted in its place.
                                if (initialValue === NO_VALUE) {
                                    shared.resetReplayCache()
                                } else {
                                    shared.tryEmit(initialValue)
                                }
                            }
                        }
                    }
            }
        }
    }
}
