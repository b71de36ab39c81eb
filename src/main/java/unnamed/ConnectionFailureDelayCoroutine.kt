/*
 * Suspends for three seconds, then asks memberConnector to reconnect the given media track.
 */
package unnamed

import kotlinx.coroutines.delay

suspend fun MemberSubscriber.ConnectionFailureDelayCoroutine(media: MediaTrack) {
    delay(3000)
    memberConnector.reconnect(media)
}
