package unnamed

/** A failure of a WebRTC connection that its owner reports. */
interface WebRtcFailure
