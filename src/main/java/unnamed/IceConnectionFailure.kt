package unnamed

/** The audio conference's peer connection failed its ICE checks; it is retried a few times. */
class IceConnectionFailure(message: String?) : MediaServerError(message, 0)
