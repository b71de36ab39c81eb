package unnamed

/**
 * A row of the SessionUser table: the audience id of the user registered for a session, kept
 * until the session's scheduled end (expireTime).
 */
data class SessionUser(
    @JvmField val sessionId: String,
    @JvmField val zaid: String?,
    @JvmField val audienceId: String,
    @JvmField val expireTime: Long
)
