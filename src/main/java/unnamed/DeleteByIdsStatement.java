/*
 * Room shared statement that deletes PresentationDownloadRegister rows matching both a talkId and
 * a talkResourceId. These are bound as arguments 1 and 2, in that order.
 */
package unnamed;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByIdsStatement extends SharedSQLiteStatement {
    public DeleteByIdsStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE from PresentationDownloadRegister where talkId = ? and talkResourceId = ?";
    }
}
