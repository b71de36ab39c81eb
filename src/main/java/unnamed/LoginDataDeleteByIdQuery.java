/*
 * Shared prepared statement that deletes ClientLoginData rows by zaid. The caller binds the zaid
 * at index 1 before each run.
 */
package unnamed;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class LoginDataDeleteByIdQuery extends SharedSQLiteStatement {
    public LoginDataDeleteByIdQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE from ClientLoginData where zaid = ?";
    }
}
