/*
 * Forwards a track update to the listener, but only while the scope is still active.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

internal fun LocalMember.StreamsUpdateNotifier(
    scope: CoroutineScope,
    track: MediaTrack
) {
    // A cancelled scope makes this throw CancellationException, so the listener is not called.
    scope.ensureActive()
    memberListener.onStreamsUpdated(track)
}
