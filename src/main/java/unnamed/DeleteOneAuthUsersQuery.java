/*
 * Reusable Room statement, compiled once and shared across calls, that removes every APPUSER row
 * whose ONEAUTHLOGGEDIN value equals 1.
 */
package unnamed;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class DeleteOneAuthUsersQuery extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM APPUSER WHERE ONEAUTHLOGGEDIN = 1";
    }

    public DeleteOneAuthUsersQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
