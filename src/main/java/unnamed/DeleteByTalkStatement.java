/*
 * Room shared statement that deletes every PresentationDownloadRegister row for one talkId, which
 * is bound as the only argument.
 */
package unnamed;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByTalkStatement extends SharedSQLiteStatement {
    public DeleteByTalkStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE from PresentationDownloadRegister where talkId = ?";
    }
}
