/*
 * Decides, from the camera and secondary flags and the member's connected audio tracks, whether a
 * camera source may be connected. It returns true to proceed. Each rejecting case launches
 * onComplete on the Main dispatcher and returns false without waiting for the callback. Tracks are
 * read only while holding the stream list's mutex, so these reads do not interleave with other
 * holders of that lock.
 */
package unnamed
import com.google.android.exoplayer2.source.MediaSource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

class ValidateConnectCameraSourceCoroutine(
    private val isCameraOn: Boolean,
    private val isSecondary: Boolean,
    private val member: LocalMemberImpl,
    private val onComplete: () -> Unit,
) {
    /**
     * A false result always comes with a scheduled onComplete, so callers need not invoke it
     * themselves.
     */
    suspend fun invoke(scope: CoroutineScope): Boolean {
        when {
            // With neither flag set, the request is rejected without looking at any tracks.
            !isCameraOn && !isSecondary -> {
                scope.launch(Dispatchers.Main) { onComplete() }
                return false
            }
            // Camera on and not secondary: rejected only if some connected audio track is muted;
            // otherwise control reaches the final true.
            isCameraOn && !isSecondary -> {
                val streamList = member.streamList
                val containsMutedAudio = streamList.mutex.withLock {
                    streamList.logDebug(streamList.tag) { "tracks: ${streamList.tracks}" }
                    streamList.tracks.any { track ->
                        track.mediaSource == MediaSource.Audio &&
                            track.media is MediaTrack.TrackCause.TrackCauseMuted &&
                            track.connected
                    }
                }
                if (containsMutedAudio) {
                    scope.launch(Dispatchers.Main) { onComplete() }
                    return false
                }
            }
            // Mirrors the branch above but rejects on a connected unmuted audio track instead.
            isSecondary && !isCameraOn -> {
                val streamList = member.streamList
                val containsUnmutedAudio = streamList.mutex.withLock {
                    streamList.logDebug(streamList.tag) { "tracks: ${streamList.tracks}" }
                    streamList.tracks.any { track ->
                        track.mediaSource == MediaSource.Audio &&
                            track.media is MediaTrack.TrackCause.TrackCauseUnmuted &&
                            track.connected
                    }
                }
                if (containsUnmutedAudio) {
                    scope.launch(Dispatchers.Main) { onComplete() }
                    return false
                }
            }
            else -> {
                // Reached only when both flags are true; the vals can be assigned inside the
                // lambda because withLock is inline and runs its block exactly once.
                val containsMutedAudio: Boolean
                val containsUnmutedAudio: Boolean
                val streamList = member.streamList
                streamList.mutex.withLock {
                    streamList.logDebug(streamList.tag) { "tracks: ${streamList.tracks}" }
                    containsMutedAudio = streamList.tracks.any { track ->
                        track.mediaSource == MediaSource.Audio &&
                            track.media is MediaTrack.TrackCause.TrackCauseMuted &&
                            track.connected
                    }
                    containsUnmutedAudio = streamList.tracks.any { track ->
                        track.mediaSource == MediaSource.Audio &&
                            track.media is MediaTrack.TrackCause.TrackCauseUnmuted &&
                            track.connected
                    }
                }

                // For example, one connected muted and one connected unmuted audio track give
                // false, while a lone muted track gives true.
                if (containsMutedAudio && containsUnmutedAudio) {
                    scope.launch(Dispatchers.Main) { onComplete() }
                    return false
                }
            }
        }
        return true
    }
}
