/*
 * Reusable Room statement that deletes the single EngagementStats row whose rowId matches the one
 * bound argument.
 */
package unnamed;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByRowIdQuery extends SharedSQLiteStatement {
    public DeleteByRowIdQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM EngagementStats WHERE rowId = ?";
    }
}
