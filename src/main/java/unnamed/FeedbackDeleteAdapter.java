/*
 * Room delete adapter for FeedbackEntity: it removes the row whose rowId equals the entity's
 * rowId.
 */
package unnamed;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

public final class FeedbackDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public FeedbackDeleteAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `FeedbackEntity` WHERE `rowId` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object item) {
        int _argIndex = 1;
        // rowId is the only value bound; the entity's other fields play no part in choosing the
        // row.
        statement.bindLong(_argIndex, ((FeedbackEntity) item).rowId);
    }
}
