/*
 * Forwards a track's audio level to mediaController, doing nothing while it is null.
 */
package unnamed

internal fun LocalConnectionImpl.AudioLevelCoroutine(track: AudioLevelTrack, level: Long) {
    mediaController?.updateAudioLevel(track, level)
}
