/*
 * Reusable Room statement that deletes EngagementStats rows started before the bound time, leaving
 * rows whose sessionStartTime is 0 untouched.
 */
package unnamed;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteOlderThanQuery extends SharedSQLiteStatement {
    public DeleteOlderThanQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM EngagementStats WHERE sessionStartTime < ? AND sessionStartTime != 0";
    }
}
