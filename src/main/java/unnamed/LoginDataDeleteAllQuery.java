/*
 * Shared prepared statement that deletes every ClientLoginData row; Room reuses one compiled copy
 * between acquire and release.
 */
package unnamed;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class LoginDataDeleteAllQuery extends SharedSQLiteStatement {
    public LoginDataDeleteAllQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE from ClientLoginData";
    }
}
