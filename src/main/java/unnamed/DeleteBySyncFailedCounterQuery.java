/*
 * A Room shared statement that deletes NonFatalStats rows whose syncFailedCounter is strictly
 * above the bound value.
 */
package unnamed;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class DeleteBySyncFailedCounterQuery extends SharedSQLiteStatement {
    public DeleteBySyncFailedCounterQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // Strictly greater: with the bound 3, a counter of 4 is deleted and a counter of 3 is
        // kept.
        return "DELETE FROM NonFatalStats WHERE syncFailedCounter > ?";
    }
}
