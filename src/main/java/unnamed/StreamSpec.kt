package unnamed

/**
 * A stream that the app adds to the audio conference's connection. The bridge keeps the last one
 * so that a new peer connection starts with it.
 */
class StreamSpec
