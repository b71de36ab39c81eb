/*
 * Reusable Room statement that deletes every EngagementStats row whose syncFailedCounter has
 * reached or passed the bound threshold.
 */
package unnamed;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteFailedQuery extends SharedSQLiteStatement {
    public DeleteFailedQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM EngagementStats WHERE syncFailedCounter >= ?";
    }
}
