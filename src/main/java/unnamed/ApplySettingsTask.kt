/*
 * Applies a peer's settings frame to an HTTP/2 connection when onComplete runs. Under the writer
 * lock and then the connection lock, it merges the new values over the previous peer settings,
 * stores them, queues a listener callback and snapshots the open streams if the value changed. It
 * then acknowledges the settings through the writer, and an I/O error fails the connection with
 * PROTOCOL_ERROR. After both locks are released, each snapshotted stream's write window is shifted
 * by the difference.
 */
package unnamed
import kotlin.jvm.internal.Lambda
import okhttp3.internal.http2.Http2Connection

import java.io.IOException

internal class ApplySettingsTask(
    private val reader: Http2Connection.Reader,
    private val settings: Settings
) : Lambda(0),
    CompletionCallback {
    private val merge = false

    override fun onComplete() {
        val connection = reader.connection
        val newPeerSettings: Settings
        val delta: Long
        val streamsToUpdate: Array<Stream>?
        synchronized(connection.writer) {
            synchronized(connection) {
                val oldPeerSettings = connection.peerSettings
                var updatedSettings = settings
                // merge is false, so this branch always runs: the old peer settings are copied
                // first, and the new frame's values are merged on top.
                if (!merge) {
                    val mergedSettings = Settings()
                    mergedSettings.mergeFrom(oldPeerSettings)
                    mergedSettings.mergeFrom(settings)
                    updatedSettings = mergedSettings
                }
                newPeerSettings = updatedSettings
                // Change of the peer's window size, applied to every open stream below
                delta = newPeerSettings.getSlotOrDefault().toLong() - oldPeerSettings.getSlotOrDefault()
                // Example: an old value of 65535 and a new one of 131070 give a delta of 65535.
                // Streams are copied to an array only when the delta is non-zero and streams
                // exist, so they can be updated outside the locks.
                if (delta != 0L && !connection.streams.isEmpty()) {
                    streamsToUpdate = connection.streams.values.toTypedArray()
                } else {
                    streamsToUpdate = null
                }
                connection.peerSettings = newPeerSettings
                connection.settingsListenerQueue.execute(connection.connectionName + " onSettings") {
                    connection.listener.onSettings(connection, newPeerSettings)
                }
            }
            try {
                connection.writer.applyAndAckSettings(newPeerSettings)
            } catch (iOException: IOException) {
                val protocolError = ErrorCode.PROTOCOL_ERROR
                connection.connectionFailure(protocolError, protocolError, iOException)
            }
        }
        if (streamsToUpdate != null) {
            for (stream in streamsToUpdate) {
                synchronized(stream) {
                    // The delta can be negative and shrink the window. Only an increase wakes
                    // threads waiting on the stream's monitor.
                    stream.writeWindowSize += delta
                    if (delta > 0L) {
                        (stream as java.lang.Object).notifyAll()
                    }
                }
            }
        }
    }
}
