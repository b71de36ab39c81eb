package unnamed

/** A member of the conference with its media tracks (its streams), as the track events carry it. */
interface MediaStream2 : SelectableItemSource {
    fun getStreams(): List<MediaTrack> = items

    fun getTracks(): List<MediaTrack> = items

    /** The member's id, which is when it was made (the members' logs name it so too). */
    fun getId(): Long = createdAt

    fun getMemberId(): Long = createdAt

    /** The member's name in the room (its camera stream is shown as "<name>-camera"). */
    val name: String get() = label

    /** The member's publisher data (its ConfUserJson as JSON), as the room gives it; null when it has none. */
    fun getPublisherData(): String?
}
