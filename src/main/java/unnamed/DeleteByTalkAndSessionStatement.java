package unnamed;
import androidx.room.RoomDatabase;

/**
 * Two positions: 1 is talkId and 2 is sessionId, in that order.
 */
public final class DeleteByTalkAndSessionStatement extends ck5 {
    public DeleteByTalkAndSessionStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String b() {
        return "DELETE from TestForm where talkId = ? and sessionId = ?";
    }
}
