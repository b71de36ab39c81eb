package unnamed;
import androidx.room.RoomDatabase;

public final class FeedbackUpdateAdapter extends uh1 {
    public FeedbackUpdateAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String b() {
        // Eight placeholders: the seven SET values in column order, then rowId again for the WHERE
        // clause.
        return "UPDATE OR ABORT `FeedbackEntity` SET `deviceRowId` = ?,`userRowId` = ?,`rowId` = ?,`feedbackId` = ?,`feedInfoJson` = ?,`guestMam` = ?,`syncFailedCounter` = ? WHERE `rowId` = ?";
    }

    @Override
    public final void d(e06 statement, Object item) {
        FeedbackEntity entity = (FeedbackEntity) item;
        int _argIndex = 1;
        statement.E(_argIndex, entity.deviceRowId);
        _argIndex = 2;
        statement.E(_argIndex, entity.userRowId);
        _argIndex = 3;
        statement.E(_argIndex, entity.rowId);
        _argIndex = 4;
        statement.E(_argIndex, entity.feedbackId);
        _argIndex = 5;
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
        // Index 8 is the WHERE rowId and reuses the value bound at index 3, so a row keeps its own
        // rowId.
        _argIndex = 8;
        statement.E(_argIndex, entity.rowId);
    }
}
