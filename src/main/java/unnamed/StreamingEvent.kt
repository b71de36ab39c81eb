package unnamed

import kotlinx.serialization.Serializable

/** The event that a streaming mount point's text describes; nothing reads its fields. */
@Serializable
class StreamingEvent
