package unnamed

/**
 * What the media server tells a publisher about the stream it receives from it: audio or video
 * arrived, or stopped arriving.
 */
enum class RemoteStreamEvent {
    GOT_AUDIO_STREAM_FROM_CLIENT,
    GOT_VIDEO_STREAM_FROM_CLIENT,
    NO_AUDIO_STREAM_FROM_CLIENT,
    NO_VIDEO_STREAM_FROM_CLIENT;

    companion object {
        @JvmField val GotAudioStream = GOT_AUDIO_STREAM_FROM_CLIENT
        @JvmField val GotVideoStream = GOT_VIDEO_STREAM_FROM_CLIENT
        @JvmField val NoAudioStream = NO_AUDIO_STREAM_FROM_CLIENT
        @JvmField val NoVideoStream = NO_VIDEO_STREAM_FROM_CLIENT
    }
}
