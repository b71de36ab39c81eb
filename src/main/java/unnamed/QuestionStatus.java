package unnamed;

/**
 * The stored flags of one question (questions_comments_info), kept when the question is stored again.
 */
public final class QuestionStatus {
    public boolean viewerSeen;
    public boolean alreadyProjected;
    public long pexTimestamp;

    @Override
    public String toString() {
        return "viewerSeen :: " + viewerSeen + ", alreadyProjected :: " + alreadyProjected + ", pexTimestamp :: " + pexTimestamp;
    }
}
