package unnamed

/**
 * The SessionPassword table: the password entered for a protected session, sent again with later
 * requests of that session.
 */
abstract class SessionPasswordDao : BaseDao<SessionPasswordEntity> {
    abstract suspend fun hasKey(sessionId: String?): Boolean

    abstract suspend fun load(sessionId: String?): String?

    abstract fun readSync(sessionId: String): String?

    /** Deletes the password stored for the session. */
    abstract suspend fun save(sessionId: String?)
}
