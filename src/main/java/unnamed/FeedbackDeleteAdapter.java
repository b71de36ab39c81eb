package unnamed;
import androidx.room.RoomDatabase;

public final class FeedbackDeleteAdapter extends uh1 {
    public FeedbackDeleteAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String b() {
        // Deletes by rowId alone; no other field of the entity is bound.
        return "DELETE FROM `FeedbackEntity` WHERE `rowId` = ?";
    }

    @Override
    public final void d(e06 statement, Object item) {
        int _argIndex = 1;
        statement.E(_argIndex, ((FeedbackEntity) item).rowId);
    }
}
