package unnamed;
import androidx.room.RoomDatabase;

/**
 * Empties the whole TestForm table; there are no parameters to bind.
 */
public final class DeleteAllTestFormsStatement extends ck5 {
    public DeleteAllTestFormsStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String b() {
        return "DELETE from TestForm";
    }
}
