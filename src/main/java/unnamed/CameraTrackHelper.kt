package unnamed

/**
 * The camera track of a conference member as its video feed controls it: whether the source
 * publishes video, whether the track plays on this client (true while not muted here), and turning
 * the camera's video on and off, which reports whether the change was made.
 */
interface CameraTrackHelper : TrackHelper {
    fun isPublishing(): Boolean

    fun isLocalMuted(): Boolean

    suspend fun enableCamera(): Boolean

    suspend fun disableCamera(): Boolean
}
