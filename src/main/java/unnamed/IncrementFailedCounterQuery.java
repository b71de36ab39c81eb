/*
 * Reusable Room statement that adds one to syncFailedCounter for the row with the bound rowId; a
 * rowId with no row changes nothing.
 */
package unnamed;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class IncrementFailedCounterQuery extends SharedSQLiteStatement {
    public IncrementFailedCounterQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE EngagementStats SET syncFailedCounter = syncFailedCounter + 1 WHERE rowId = ?";
    }
}
