/*
 * Synchronous data access for FeedbackEntity rows in a Room database. A lookup by rowId runs a raw
 * query and maps the first cursor row by hand. Update, delete and insert each hand the entity to
 * one of three statement adapters inside a transaction of their own. All four methods first assert
 * that no suspending transaction is open on the calling thread, and each write commits only if its
 * adapter call returns without throwing.
 */
package unnamed;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import kotlin.jvm.internal.Intrinsics;

import android.database.Cursor;

public final class FeedbackDao implements EntryStore {

    /**
     * Database that supplies queries and transactions, and against which the three adapters
     * compile their statements.
     */
    public final RoomDatabase db;

    public final FeedbackInsertAdapter insertAdapter;

    public final FeedbackDeleteAdapter deleteAdapter;

    public final FeedbackUpdateAdapter updateAdapter;

    public FeedbackDao(RoomDatabase __db) {
        db = __db;
        this.insertAdapter = new FeedbackInsertAdapter(__db);
        this.deleteAdapter = new FeedbackDeleteAdapter(__db);
        this.updateAdapter = new FeedbackUpdateAdapter(__db);
    }

    @Override
    public FeedbackEntity getFeedback(int rowId) {
        // One placeholder, bound to rowId below; the pooled statement taken by acquire must be
        // released, which the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM FEEDBACKENTITY WHERE rowId = ?", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, rowId);
        db.assertNotSuspendingTransaction();
        // The false argument tells DBUtil not to copy the cursor into memory, so the cursor stays
        // open until the finally block closes it.
        final Cursor _cursor = DBUtil.query(db, _statement, false);
        try {
            // Columns are looked up by name, so SELECT * works whatever the column order; a
            // missing column makes getColumnIndexOrThrow throw IllegalArgumentException.
            final int deviceRowIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceRowId");
            final int userRowIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "userRowId");
            final int rowIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
            final int feedbackIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "feedbackId");
            final int feedInfoJsonIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "feedInfoJson");
            final int guestMamIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "guestMam");
            final int syncFailedCounterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "syncFailedCounter");

            final FeedbackEntity _result;
            // Only the first row is read; when no row has this rowId the method returns null.
            if (_cursor.moveToFirst()) {
                _result = new FeedbackEntity(_cursor.getInt(deviceRowIdIndex), _cursor.getInt(userRowIdIndex));
                _result.rowId = _cursor.getInt(rowIdIndex);
                _result.feedbackId = _cursor.getLong(feedbackIdIndex);
                final String _tmpFeedInfoJson = _cursor.isNull(feedInfoJsonIndex) ? null : _cursor.getString(feedInfoJsonIndex);
                // A NULL column gives null here, and checkNotNullParameter rejects it by throwing,
                // so this lookup needs feedInfoJson set; guestMam is checked the same way below.
                Intrinsics.checkNotNullParameter(_tmpFeedInfoJson, "<set-?>");
                _result.feedInfoJson = _tmpFeedInfoJson;
                final String _tmpGuestMam = _cursor.isNull(guestMamIndex) ? null : _cursor.getString(guestMamIndex);
                Intrinsics.checkNotNullParameter(_tmpGuestMam, "<set-?>");
                _result.guestMam = _tmpGuestMam;
                _result.syncFailedCounter = _cursor.getInt(syncFailedCounterIndex);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void update(FeedbackEntity feedbackEntity) {
        db.assertNotSuspendingTransaction();
        // endTransaction in the finally block commits only if setTransactionSuccessful was
        // reached; if handle throws, the change is rolled back and the exception propagates.
        db.beginTransaction();
        try {
            updateAdapter.handle(feedbackEntity);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void delete(FeedbackEntity feedbackEntity) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            deleteAdapter.handle(feedbackEntity);
            // As in update, u() runs only after a delete that did not throw, and g() always
            // runs.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public long insert(FeedbackEntity feedbackEntity) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // insertAndReturnId returns the row id that SQLite reports for the new row.
            final long _result = insertAdapter.insertAndReturnId(feedbackEntity);
            db.setTransactionSuccessful();
            // Returning from inside try still runs endTransaction first, so the insert is
            // committed before the caller gets the id.
            return _result;
        } finally {
            db.endTransaction();
        }
    }
}
