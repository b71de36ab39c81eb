package unnamed

/** A member of the conference with its media tracks (its streams), as the track events carry it. */
interface MediaStream2 : SelectableItemSource {
    fun getStreams(): List<MediaTrack> = items

    fun getTracks(): List<MediaTrack> = items

    /** The member's id, which is when it was made (the members' logs name it so too). */
    fun getId(): Long = createdAt

    fun getMemberId(): Long = createdAt
}
