/*
 * Sets the room's ready flag and runs the optional callback on the main thread. Then, while
 * holding the plugins mutex, it toggles audio on each WebRTC plugin's connection and stops early
 * if the coroutine is cancelled.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal suspend fun VideoRoom.setAudioEnabledCoroutine(isEnabled: Boolean, callback: (() -> Unit)?) {
    ready = isEnabled
    withContext(Dispatchers.Main) {
        callback?.invoke()
    }
    val plugins = pluginsMutex
    plugins.mutex.withLock {
        logTrace(plugins, plugins.logTag) { "withPlugins: ${plugins.handles.keys}" }
        // Only WebRTC-backed plugins carry a connection whose audio can be toggled
        plugins.handles.values.filterIsInstance<WebRtcPlugin>().forEach { plugin ->
            currentCoroutineContext().ensureActive()
            // Plugins without a connection are skipped.
            plugin.webRtcConnection?.setAudioEnabled(isEnabled)
        }
    }
}
