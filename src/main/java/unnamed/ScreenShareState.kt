package unnamed

import com.zoho.showtime.viewer.remote.session.models.AccessStateData

/**
 * The attendee's screen share: idle; asked for by the presenter; starting, then presenting and
 * active with the access data of its request; a stop asked for; restored when the screen came
 * back; and its endings: stopped by the attendee (Inactive), revoked, or stopped by the trainer.
 * The presenter's request is known by its access data, or only by its id where the request list
 * gives no more.
 */
sealed class ScreenShareState {
    object Idle : ScreenShareState()
    object Inactive : ScreenShareState()
    object Starting : ScreenShareState()
    object Presenting : ScreenShareState()
    object Revoked : ScreenShareState()
    object StoppedByTrainer : ScreenShareState()

    data class Requested(val accessStateData: AccessStateData?, val requestId: String?) : ScreenShareState() {
        constructor(accessStateData: AccessStateData) : this(accessStateData, accessStateData.accessRequest.id)
        constructor(requestId: String) : this(null, requestId)
    }

    /** Sharing; its access responses are what a mute or stop answers. */
    open class Active(val accessStateData: AccessStateData) : ScreenShareState()

    class ScreenShareActive(accessStateData: AccessStateData) : Active(accessStateData) {
        val data: AccessStateData get() = accessStateData

        override fun equals(other: Any?) = other is ScreenShareActive && other.accessStateData == accessStateData

        override fun hashCode() = accessStateData.hashCode()

        override fun toString() = "ScreenShareActive(accessStateData=$accessStateData)"
    }

    data class ScreenShareRequestStop(val accessStateData: AccessStateData) : ScreenShareState()

    data class Restored(val accessStateData: AccessStateData) : ScreenShareState()
}
