/*
 * Supplies Room with a reusable delete for rows matching both a session id (parameter 1) and a
 * talk id (parameter 2).
 */
package unnamed;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class TalkResourceDeleteBySessionAndTalkQuery extends SharedSQLiteStatement {

    public TalkResourceDeleteBySessionAndTalkQuery(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "DELETE from TalkResource where sessionId = ? and talkId = ?";
    }

}
