/*
 * Shared Room statement that deletes every row of the SessionUser table and takes no bound
 * parameters.
 */
package unnamed;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllSessionsQuery extends SharedSQLiteStatement {
    public DeleteAllSessionsQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE from SessionUser";
    }
}
