package unnamed


/** Clears what the app keeps of a session that ended. */
object SessionCleaner {
    @JvmStatic
    fun clearSession(sessionId: String?, talkId: String?, wholeSession: Boolean) = SessionRemover.remove(sessionId, talkId, wholeSession)

    @JvmStatic
    fun clear() = SessionState.clear()
}
