/*
 * Looks up or creates the room's member for the publisher and reports it to the room's stream
 * listener through onNewPublisher.
 */
package unnamed

suspend fun DummyPublisherEventCollector(dis: VideoRoom, e: Publisher) {
    dis.videoConferenceStreamListener.onNewPublisher(dis.getOrCreateMember(e))
}
