/*
 * Tears down the local connection after the conference disconnects: stops observing connection
 * status, then, inside the ss3.p context, detaches the plugin, disconnects the peer connection,
 * releases playback callbacks and local tracks, and stops the session.
 */
package unnamed

import com.zoho.showtime.conference.media.videoroom.local.LocalConnectionImpl
import kotlinx.coroutines.withContext

suspend fun LocalConnectionImpl.onConferenceDisconnected() {
    connectionStatusData.unsubscribe()
    withContext(ss3.p) {
        // A pluginId of -1 skips detaching, and the remaining teardown still runs.
        if (pluginId != -1L) {
            detachPlugin(false, plugin = null, pluginId)
        }
        localPeerConnection?.disconnect()
        LogUtil.logDebug(this@onConferenceDisconnected) {
            "The local peer connection for the plugin id '$pluginId' is destroyed."
        }
        playbackCallbacks?.release()
        releaseLocalTracks()
        conferenceSession.stop()
    }
}
