/*
 * Sets a VideoRoom's audio mute state, runs onDone on Main, then applies the state to each plugin
 * in turn.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

class SetAudioEnabledCoroutine2(
    private val videoRoom: VideoRoom,
    private val mute: Boolean,
    private val onDone: (() -> Unit)?
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        videoRoom.audioMuted = mute
        withContext(Dispatchers.Main) {
            onDone?.invoke()
        }
        for (plugin in videoRoom.plugins.values) {
            // Cancellation stops the loop, leaving later plugins unchanged although audioMuted is
            // already set.
            scope.ensureActive()
            plugin.setMuted(mute)
        }
    }
}
