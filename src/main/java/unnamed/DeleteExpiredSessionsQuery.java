/*
 * Shared statement that deletes SessionUser rows whose expireTime is at or below the bound value;
 * binding 1000 removes a row at 1000 but keeps one at 1001.
 */
package unnamed;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteExpiredSessionsQuery extends SharedSQLiteStatement {
    public DeleteExpiredSessionsQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE from SessionUser where expireTime <= ?";
    }
}
