package unnamed

/** Reads a conference member's tracks: its camera video, whether any is muted, and the member as the logs name it. */
object StateFormatter {
    /** The member's camera video track; null when the member publishes no camera video. */
    @JvmStatic
    fun findMediaTrack(member: MediaStream2): MediaTrack? =
        member.getTracks().firstOrNull { it.mediaSource == MediaSource2.Camera.instance && it.media is MediaTrack.Media.VideoMedia }

    /** True when one of the tracks is muted, at its source or on this client. */
    @JvmStatic
    fun hasMutedTracks(tracks: List<MediaTrack>): Boolean = tracks.any { !it.media.sourceUnmuted || !it.media.unmuted }

    /** The member for the log lines. */
    @JvmStatic
    fun format(member: Any?): String = "member = [$member]"
}
