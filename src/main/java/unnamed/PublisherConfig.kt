package unnamed

/**
 * What a member's WebRTC connection sends: audio, the camera or the screen, for the plugin handle
 * id (which also names the connection in its logs; a connection with no positive id has nothing
 * to tear down).
 */
data class PublisherConfig(
    val id: Long,
    val audio: Boolean,
    val camera: Boolean = false,
    val screenShare: Boolean = false,
) {
    val isScreenCapture: Boolean
        get() = screenShare

    val video: Boolean
        get() = camera

    val startTime: Long
        get() = id
}
