/*
 * Supplies Room with a reusable delete that removes every TalkResource row for one session id,
 * bound as parameter 1.
 */
package unnamed;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class TalkResourceDeleteBySessionQuery extends SharedSQLiteStatement {

    public TalkResourceDeleteBySessionQuery(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "DELETE from TalkResource where sessionId = ?";
    }

}
