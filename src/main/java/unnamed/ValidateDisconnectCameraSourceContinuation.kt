/*
 * Checks a local member's enabled video tracks before a disconnect, and the two flags decide which
 * sources are checked. With only wasConnected set it checks camera tracks, with only
 * isDisconnecting it checks screen tracks, and with both set either source passes. With neither
 * flag set the check fails at once. Each check takes the media-track mutex, syncs the tracks and
 * scans them while holding that lock. On failure the callback is launched on the main dispatcher,
 * and the function returns false without waiting for the callback.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

internal class ValidateDisconnectCameraSourceContinuation(wasConnected: Boolean, isDisconnecting: Boolean, member: LocalMemberImpl, callback: () -> Unit) {

    private val wasConnected = wasConnected
    private val isDisconnecting = isDisconnecting
    private val member = member
    private val callback = callback

    // Returns false and runs the callback on the main thread when no enabled video track
    // matches the requested source(s).
    suspend fun validateDisconnectCameraSource(scope: CoroutineScope): Boolean {
        // With neither flag set there is nothing to check, so the callback is launched and the
        // result is false.
        if (!wasConnected && !isDisconnecting) {
            scope.launch(Dispatchers.Main) {
                val cbVar = callback
                cbVar()
            }
            return false
        }
        if (wasConnected && !isDisconnecting) {
            val trackManager2 = member.mediaTracks
            val enabled = trackManager2.mutex.withLock {
                // The sync and the scan happen inside one hold of the lock, so no other holder of
                // the mutex can change the list between them.
                syncMediaTracks(trackManager2, trackManager2.owner, MediaTracksCallback(trackManager2, 3))
                trackManager2.tracks.any {
                    it.kind == TrackKind.Video && it.source is MediaTrack.Source.Camera && it.enabled
                }
            }
            if (!enabled) {
                scope.launch(Dispatchers.Main) {
                    val cbVar = callback
                    cbVar()
                }
                return false
            }
        }
        if (isDisconnecting && !wasConnected) {
            val trackManager = member.mediaTracks
            val enabled2 = trackManager.mutex.withLock {
                syncMediaTracks(trackManager, trackManager.owner, MediaTracksCallback(trackManager, 3))
                trackManager.tracks.any {
                    it.kind == TrackKind.Video && it.source is MediaTrack.Source.Screen && it.enabled
                }
            }
            if (!enabled2) {
                scope.launch(Dispatchers.Main) {
                    val cbVar = callback
                    cbVar()
                }
                return false
            }
        }
        // This line is reached only when an earlier single-flag check passed or both flags are
        // true. For example, wasConnected=true and isDisconnecting=false with an enabled camera
        // track returns true here.
        if (!wasConnected || !isDisconnecting) {
            return true
        }
        var cameraEnabled = true
        var screenEnabled = true
        val trackManager3 = member.mediaTracks
        trackManager3.mutex.withLock {
            syncMediaTracks(trackManager3, trackManager3.owner, MediaTracksCallback(trackManager3, 3))
            val tracks = trackManager3.tracks
            cameraEnabled = tracks.any {
                it.kind == TrackKind.Video && it.source is MediaTrack.Source.Camera && it.enabled
            }
            screenEnabled = tracks.any {
                it.kind == TrackKind.Video && it.source is MediaTrack.Source.Screen && it.enabled
            }
        }
        // With both flags set, one enabled camera track or one enabled screen track is enough to
        // pass.
        if (!cameraEnabled && !screenEnabled) {
            scope.launch(Dispatchers.Main) {
                val cbVar = callback
                cbVar()
            }
            return false
        }
        return true
    }
}
