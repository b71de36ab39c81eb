/*
 * Stops capturing a media source, but only if a connected track uses it. The check runs under the
 * stream list's mutex. On success the source is removed from mediaSources and then passed to
 * localConnection.updateSource.
 */
package unnamed
import com.google.android.exoplayer2.source.MediaSource

import com.zoho.showtime.conference.media.videoroom.local.LocalMemberImpl
import kotlinx.coroutines.sync.withLock

suspend fun LocalMemberImpl.stopCapture(mediaSource: MediaSource) {
    val hasActiveTrack = streamList.mutex.withLock {
        LogUtil.logDebug(streamList, streamList.tag, LogMessageProvider(streamList, 3))
        streamList.tracks.any { it.mediaSource == mediaSource && it.connected }
    }
    // A track that uses this source but is not connected counts as absent, so this case also
    // throws.
    if (hasActiveTrack) {
        mediaSources -= mediaSource
        localConnection.updateSource(mediaSource)
    } else {
        // Throws without removing from mediaSources.
        throw IllegalStateException("No MediaTrack of media type video corresponding to the specified MediaSource is connected.")
    }
}
