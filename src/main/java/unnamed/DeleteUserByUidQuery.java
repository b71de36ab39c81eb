/*
 * Reusable Room statement that deletes APPUSER rows matching one ZUID; the caller binds that value
 * to placeholder 1 before executing.
 */
package unnamed;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class DeleteUserByUidQuery extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM APPUSER WHERE ZUID = ?";
    }

    public DeleteUserByUidQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
