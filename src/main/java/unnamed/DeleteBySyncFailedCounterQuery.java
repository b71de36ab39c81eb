package unnamed;
import androidx.room.RoomDatabase;

public final class DeleteBySyncFailedCounterQuery extends ck5 {
    public DeleteBySyncFailedCounterQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String b() {
        // Strictly greater, so a row whose counter equals the bound value is kept.
        return "DELETE FROM NonFatalStats WHERE syncFailedCounter > ?";
    }
}
