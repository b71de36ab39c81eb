/*
 * Room insert adapter for FeedbackEntity. It builds an INSERT OR ABORT over all seven columns and
 * binds the entity's fields in column order, so a constraint conflict aborts the statement rather
 * than replacing the existing row.
 */
package unnamed;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class FeedbackInsertAdapter extends EntityInsertionAdapter {
    public FeedbackInsertAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) turns a rowId of 0 into NULL; any other rowId is inserted as given.
        return "INSERT OR ABORT INTO `FeedbackEntity` (`deviceRowId`,`userRowId`,`rowId`,`feedbackId`,`feedInfoJson`,`guestMam`,`syncFailedCounter`) VALUES (?,?,nullif(?, 0),?,?,?,?)";
    }

    @Override
    public final void bind(
        SupportSQLiteStatement statement,
        Object item) {
        FeedbackEntity entity = (FeedbackEntity) item;
        int _argIndex = 1;
        statement.bindLong(_argIndex, entity.deviceRowId);
        _argIndex = 2;
        statement.bindLong(_argIndex, entity.userRowId);
        _argIndex = 3;
        statement.bindLong(_argIndex, entity.rowId);
        _argIndex = 4;
        statement.bindLong(_argIndex, entity.feedbackId);
        _argIndex = 5;
        // A null string is bound with bindNull because bindString does not accept null; guestMam
        // below is handled the same way.
        if (entity.feedInfoJson == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, entity.feedInfoJson);
        }
        _argIndex = 6;
        if (entity.guestMam == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, entity.guestMam);
        }
        _argIndex = 7;
        statement.bindLong(_argIndex, entity.syncFailedCounter);
    }
}
