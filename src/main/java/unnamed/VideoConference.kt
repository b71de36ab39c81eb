package unnamed

/** The video conference of a session, as a media channel runs it: it makes the channel's video room. */
interface VideoConference : Component {
    fun createVideoRoom(): VideoRoom

    /** Makes the video conference of a media channel. */
    interface Factory {
        fun create(mediaChannel: MediaChannel): VideoConference
    }
}
