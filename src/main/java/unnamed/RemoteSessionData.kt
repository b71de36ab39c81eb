package unnamed

import java.io.Serializable

/**
 * What the attendee had on in a remote session (mic, camera, screen share), kept when its screen
 * closes so that the next session (a breakout room, or the main room again) starts the same way.
 */
data class RemoteSessionData(
    val micEnabled: Boolean,
    val camEnabled: Boolean,
    val screenShareEnabled: Boolean,
) : Serializable
