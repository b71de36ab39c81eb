/*
 * A Room shared statement that deletes NonFatalStats rows whose sessionStartTime is below the
 * bound value, never rows where it is 0.
 */
package unnamed;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class DeleteBySessionStartQuery extends SharedSQLiteStatement {
    public DeleteBySessionStartQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // With the bound 100, a row at 50 is deleted and a row at 0 is kept.
        return "DELETE FROM NonFatalStats WHERE sessionStartTime < ? AND sessionStartTime != 0";
    }
}
