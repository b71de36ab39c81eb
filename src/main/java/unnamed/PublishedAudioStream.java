package unnamed;

/** The local member's own audio stream, which the audio conference publishes. */
public interface PublishedAudioStream extends AudioStream {
}
