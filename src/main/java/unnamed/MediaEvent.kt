/*
 * Events that describe a media connection's lifecycle, from connecting and reconnecting through
 * playback start, stop and end, plus errors, rendering and screen-share size changes.
 * Connection-level events carry a list of tracks, while failure, error and rendering events name a
 * single track. Being sealed, a `when` over it can cover every case without an else branch.
 */
package unnamed

sealed class MediaEvent {

    object Idle : MediaEvent()

    data class Connecting(
        val mediaTracks: List<MediaTrack>,
        val isRetry: Boolean
    ) : MediaEvent()

    data class Connected(
        val mediaTracks: List<MediaTrack>
    ) : MediaEvent()

    object Started : MediaEvent()

    object Stopped : MediaEvent()

    object Reset : MediaEvent()

    object Disconnected : MediaEvent()

    data class ConnectionFailure(val mediaTrack: MediaTrack) : MediaEvent()

    object Ended : MediaEvent()

    /**
     * Pairs the changed track with whether the camera's first frame has already rendered.
     */
    data class MediaStateChanged(
        val mediaTrack: MediaTrack,
        val isCameraFirstFrameRendered: Boolean
    ) : MediaEvent()

    data class FirstFrameRendered(val mediaTrack: MediaTrack) : MediaEvent()

    data class OnReconnecting(val mediaTracks: List<MediaTrack>) : MediaEvent()

    data class OnReconnected(val mediaTracks: List<MediaTrack>) : MediaEvent()

    data class OnError(val mediaTrack: MediaTrack) : MediaEvent()

    data class RemoveError(val mediaTrack: MediaTrack) : MediaEvent()

    data class ScreenShareFrameSizeChanged(val width: Int, val height: Int) : MediaEvent()
}
