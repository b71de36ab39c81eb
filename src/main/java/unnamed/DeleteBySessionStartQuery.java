package unnamed;
import androidx.room.RoomDatabase;

public final class DeleteBySessionStartQuery extends ck5 {
    public DeleteBySessionStartQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String b() {
        // The extra condition skips rows with sessionStartTime 0, so those rows survive any
        // cutoff.
        return "DELETE FROM NonFatalStats WHERE sessionStartTime < ? AND sessionStartTime != 0";
    }
}
