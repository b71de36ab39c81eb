/*
 * Enables or disables a track kind through mediaController, skipped while it is null.
 */
package unnamed

fun LocalConnectionImpl.MediaTrackEnabledCoroutine(trackKind: String, enabled: Boolean) {
    mediaController?.setMediaTrackEnabled(trackKind, enabled)
}
