/*
 * Room update adapter for FeedbackEntity. It rewrites all seven columns of the row matched by the
 * entity's rowId, and UPDATE OR ABORT makes a constraint conflict abort the statement.
 */
package unnamed;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

public final class FeedbackUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public FeedbackUpdateAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        // Eight placeholders: the seven SET values in column order, then the WHERE key, so rowId
        // is bound twice.
        return "UPDATE OR ABORT `FeedbackEntity` SET `deviceRowId` = ?,`userRowId` = ?,`rowId` = ?,`feedbackId` = ?,`feedInfoJson` = ?,`guestMam` = ?,`syncFailedCounter` = ? WHERE `rowId` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object item) {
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
        // bindString does not accept null, so a null feedInfoJson, and likewise a null guestMam,
        // is bound with bindNull.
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
        _argIndex = 8;
        // Placeholder 8 takes the same rowId as placeholder 3, so the matched row's key is written
        // back unchanged.
        statement.bindLong(_argIndex, entity.rowId);
    }
}
