package unnamed

/** What the media server says of the audio that this client sends. */
enum class MediaServerEvent {
    NO_AUDIO_STREAM_FROM_CLIENT,
    GOT_AUDIO_STREAM_FROM_CLIENT
}
