package unnamed

/**
 * A row of the SessionMaterial table: one handout of a session or of one of its talks.
 */
data class SessionMaterial2(
    @JvmField val id: String,
    @JvmField val sessionId: String,
    @JvmField val talkId: String,
    @JvmField val time: String,
    @JvmField val viewType: Int,
    @JvmField val materialId: String?,
    @JvmField val resourceType: Int,
    @JvmField val downloadUrl: String?,
    @JvmField val linkAddress: String?,
    @JvmField val extension: String?,
    @JvmField val topic: String?
)
