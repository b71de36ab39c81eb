package unnamed

import com.zoho.showtime.viewer.conf.ConfUserJson
import org.webrtc.EglBase

/**
 * The local user's publisher in a remote session: the EGL context that the session's video views
 * render with, the user's own conference user, and who hears the changes of the user's audio
 * (the audio state and whether the presenter lets it through).
 */
class ZConfPublisher(val eglBase: EglBase) {
    /** Where the user's camera video stands. */
    enum class VideoState {
        VIDEO_STARTED,
        VIDEO_STOPPED
    }

    var confUserJson: ConfUserJson? = null

    var audioStateListener: ((audioState: Boolean, publisherAudio: Boolean) -> Unit)? = null
}
