/*
 * Shared DELETE used by deleteOlderThan: rows with sessionStartTime below the bound are removed,
 * but a sessionStartTime of 0 is never deleted.
 */
package unnamed;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteStaleSessionsAdapter extends SharedSQLiteStatement {
    public DeleteStaleSessionsAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM CrashStats WHERE sessionStartTime < ? AND sessionStartTime != 0";
    }
}
