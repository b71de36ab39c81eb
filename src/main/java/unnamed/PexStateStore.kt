package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The push connection's state changes as a flow, for the views that wait for it (the latest one is
 * replayed to a new collector).
 */
object PexStateStore {
    val stateEvents = MutableSharedFlow<PexConnectionState>(
        replay = 1, extraBufferCapacity = 8, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
}
