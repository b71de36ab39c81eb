package unnamed

/**  Removes the peer's streams when the error is a [ConnectionEvent]. **/
internal suspend inline fun RemoteConnectionImpl.errorJob(peerId: Long, error: ConnectionError) {
    // Errors of any other type are ignored and leave the streams in place.
    val event = error as? ConnectionEvent
    if (event != null) {
        removeStreams(null, peerId, event)
    }
}
