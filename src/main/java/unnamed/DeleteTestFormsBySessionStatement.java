/*
 * A Room shared statement that deletes every TestForm row whose sessionId equals the one bound
 * argument.
 */
package unnamed;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class DeleteTestFormsBySessionStatement extends SharedSQLiteStatement {
    public DeleteTestFormsBySessionStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE from TestForm where sessionId = ?";
    }
}
