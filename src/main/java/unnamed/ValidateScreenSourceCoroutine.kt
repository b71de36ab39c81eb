/*
 * Checks under the stream list's mutex whether any connected screen-source video track exists, and
 * returns true if one does. Otherwise, after releasing the lock, it launches onComplete on the
 * main dispatcher and returns false without waiting for the callback.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun validateScreenSourceCoroutine(scope: CoroutineScope, member: LocalMember, onComplete: CompletionCallback): Boolean {
    val streamList = member.streamList
    val mutex = streamList.mutex
    mutex.lock()
    try {
        logDebugCallable(streamList, streamList.name, WidgetViewLookup(streamList, 3))
        val any = streamList.tracks.any { track ->
            track.mediaSource == MediaSource2.Screen.instance &&
                    track.media is MediaTrack.Media.VideoMedia &&
                    track.connected
        }
        if (any)
            return true
    } finally {
        mutex.unlock()
    }
    scope.launch(Dispatchers.Main) {
        onComplete.onComplete()
    }
    return false
}
