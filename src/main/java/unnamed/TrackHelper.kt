package unnamed

/**
 * A conference member's published track as its video feed uses it: the id its stream is shown
 * under ("<member>-camera", "<member>-screen") and a reload of the track, which reports success or
 * failure to one of the two callbacks.
 */
interface TrackHelper {
    fun getStreamId(): String

    fun reload(onSuccess: CompletionCallback<Unit>, onError: CompletionCallback<Unit>)
}
