package unnamed;
import androidx.room.RoomDatabase;

/**
 * One position, sessionId; talkId plays no part in the match.
 */
public final class DeleteBySessionStatement extends ck5 {
    public DeleteBySessionStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String b() {
        return "DELETE from TestForm where sessionId = ?";
    }
}
