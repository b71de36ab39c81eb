package unnamed;

import android.database.Cursor;

/**
 * The questions and answers not yet seen: the rows to list (questions that are new or have a new
 * answer, newest first) with the counts and times of the newest.
 */
public final class NewConversationInfo {
    public Cursor conversations;
    public long latestQuestionTime;
    public int newQuestionCount;
    public long latestAnswerTime;
    public int newAnswerCount;

    @Override
    public String toString() {
        return "newQuestionCount :: " + newQuestionCount + ", newAnswerCount :: " + newAnswerCount
                + ", latestQuestionTime :: " + latestQuestionTime + ", latestAnswerTime :: " + latestAnswerTime;
    }

    /** The new answers, as the questions screen names them. */
    public int getNewReplyCount() {
        return newAnswerCount;
    }
}
