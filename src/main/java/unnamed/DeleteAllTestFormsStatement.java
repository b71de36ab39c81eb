/*
 * Shared Room statement whose SQL deletes every row of the TestForm table each time it is
 * executed.
 */
package unnamed;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class DeleteAllTestFormsStatement extends SharedSQLiteStatement {
    public DeleteAllTestFormsStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE from TestForm";
    }
}
