/*
 * Supplies Room with a reusable statement that deletes every TalkResource row; it takes no
 * parameters.
 */
package unnamed;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class TalkResourceDeleteAllQuery extends SharedSQLiteStatement {

    public TalkResourceDeleteAllQuery(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "DELETE from TalkResource";
    }

}
