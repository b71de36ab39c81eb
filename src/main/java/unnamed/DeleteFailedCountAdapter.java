/*
 * Shared DELETE used by deleteBySyncFailedCounter; its one placeholder is the inclusive lower
 * bound on syncFailedCounter.
 */
package unnamed;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteFailedCountAdapter extends SharedSQLiteStatement {
    public DeleteFailedCountAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM CrashStats WHERE syncFailedCounter >= ?";
    }
}
