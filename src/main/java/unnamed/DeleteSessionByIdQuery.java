/*
 * Shared statement that deletes the SessionUser rows whose sessionId equals the single parameter
 * bound at index 1.
 */
package unnamed;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteSessionByIdQuery extends SharedSQLiteStatement {
    public DeleteSessionByIdQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE from SessionUser where sessionId = ?";
    }
}
