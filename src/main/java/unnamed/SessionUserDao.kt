package unnamed

/**
 * The SessionUser table: the audience id under which the user is registered for a session, kept
 * until the session's end time.
 */
abstract class SessionUserDao : BaseDao<SessionUser> {
    /** Deletes the row of the session, on the calling thread. */
    abstract fun pushTag(sessionId: String)

    /** The audience id stored for the session, or null. */
    abstract suspend fun decodeSerializableTagged(sessionId: String?): String?

    /** Deletes the rows whose expireTime is at or before the given time. */
    abstract suspend fun decodeLongSuspending(expireTime: Long)

    /** Deletes the row of the session. */
    abstract suspend fun decodeTaggedSuspending(sessionId: String?)
}
