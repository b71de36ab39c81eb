/*
 * Tells the room's listener on the main thread that the dummy publisher is ready, then initializes
 * its plugin.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun initDummyPublisherPlugin(subject: VideoRoom.DummyPublisher, event: InitPluginEvent, room: VideoRoom) {
    withContext(Dispatchers.Main) {
        room.videoConferenceStreamListener.onDummyPublisherReady()
    }
    subject.initDummyPlugin(event)
}
