/*
 * Shared Room statement that deletes the TestForm rows matching both talkId and sessionId, bound
 * as arguments 1 and 2.
 */
package unnamed;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class DeleteByTalkAndSessionStatement extends SharedSQLiteStatement {
    public DeleteByTalkAndSessionStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE from TestForm where talkId = ? and sessionId = ?";
    }
}
