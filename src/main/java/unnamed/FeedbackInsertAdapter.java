package unnamed;
import androidx.room.RoomDatabase;

public final class FeedbackInsertAdapter extends vh1 {
    public FeedbackInsertAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String b() {
        // Values must be bound in this column order; nullif(?, 0) turns a rowId of 0 into NULL.
        return "INSERT OR ABORT INTO `FeedbackEntity` (`deviceRowId`,`userRowId`,`rowId`,`feedbackId`,`feedInfoJson`,`guestMam`,`syncFailedCounter`) VALUES (?,?,nullif(?, 0),?,?,?,?)";
    }

    @Override
    public final void d(
        e06 statement,
        Object item) {
        FeedbackEntity entity = (FeedbackEntity) item;
        // Index 3 is rowId, the value nullif compares with 0.
        int _argIndex = 1;
        statement.E(_argIndex, entity.deviceRowId);
        _argIndex = 2;
        statement.E(_argIndex, entity.userRowId);
        _argIndex = 3;
        statement.E(_argIndex, entity.rowId);
        _argIndex = 4;
        statement.E(_argIndex, entity.feedbackId);
        _argIndex = 5;
        // A null string takes the d0 branch, so q only ever gets a non-null value.
        if (entity.feedInfoJson == null) {
            statement.d0(_argIndex);
        } else {
            statement.q(_argIndex, entity.feedInfoJson);
        }
        _argIndex = 6;
        if (entity.guestMam == null) {
            statement.d0(_argIndex);
        } else {
            statement.q(_argIndex, entity.guestMam);
        }
        _argIndex = 7;
        statement.E(_argIndex, entity.syncFailedCounter);
    }
}
