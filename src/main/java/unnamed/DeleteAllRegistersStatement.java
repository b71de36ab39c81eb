/*
 * Room statement with no parameters that empties PresentationDownloadRegister; as a
 * SharedSQLiteStatement, its compiled query can be reused across runs.
 */
package unnamed;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllRegistersStatement extends SharedSQLiteStatement {
    public DeleteAllRegistersStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // Removes every row in the table.
        return "DELETE from PresentationDownloadRegister";
    }
}
