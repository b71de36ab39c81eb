package unnamed;

/**
 * Takes a finished talk off the registered sessions.
 */
public final class SessionRemover {
    /**
     * Deletes the talk's row of registered_sessions, or every row of the session when
     * wholeSession is set.
     */
    public static boolean remove(String sessionId, String talkId, boolean wholeSession) {
        QuestionDatabase database = QuestionDatabase.getInstance();
        return wholeSession ? database.deleteRegisteredSession(sessionId) : database.deleteRegisteredSessionForTalk(sessionId, talkId);
    }
}
