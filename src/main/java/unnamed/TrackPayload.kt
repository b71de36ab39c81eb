package unnamed

import kotlinx.serialization.Serializable

/**
 * The description a published track carries: its type (1 the camera, 2 the screen, -1 unknown,
 * as the publishers send it), the publisher's token and the mount point it streams on.
 */
@Serializable
data class TrackPayload(
    val type: Int,
    val authToken: String? = null,
    val mountPointId: Int = 0,
) {
    /** The media source that the type names. */
    val source: MediaSource2
        get() = when (type) {
            1 -> MediaSource2.Camera.instance
            2 -> MediaSource2.Screen.instance
            else -> MediaSource2.Other(type.toString())
        }
}
