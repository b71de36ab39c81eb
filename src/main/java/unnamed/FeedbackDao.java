package unnamed;
import androidx.room.RoomDatabase;
import kotlin.jvm.internal.Intrinsics;

import android.database.Cursor;

/**
 * Reads and writes FeedbackEntity rows; every write goes through one of the three adapters, all
 * built over the same db.
 */
public final class FeedbackDao implements EntryStore {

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
    public FeedbackEntity getEntry(int rowId) {
        // The 1 is the number of bound arguments; the single placeholder is bound at index 1.
        final r25 _statement = r25.i("SELECT * FROM FEEDBACKENTITY WHERE rowId = ?", 1);
        int _argIndex = 1;
        _statement.E(_argIndex, rowId);
        db.b();
        final Cursor _cursor = vv0.b(db, _statement, false);
        try {
            final int deviceRowIdIndex = ka.k(_cursor, "deviceRowId");
            final int userRowIdIndex = ka.k(_cursor, "userRowId");
            final int rowIdIndex = ka.k(_cursor, "rowId");
            final int feedbackIdIndex = ka.k(_cursor, "feedbackId");
            final int feedInfoJsonIndex = ka.k(_cursor, "feedInfoJson");
            final int guestMamIndex = ka.k(_cursor, "guestMam");
            final int syncFailedCounterIndex = ka.k(_cursor, "syncFailedCounter");

            final FeedbackEntity _result;
            // Only the first matching row is read; when nothing matches, null is returned rather
            // than an exception thrown.
            if (_cursor.moveToFirst()) {
                _result = new FeedbackEntity(_cursor.getInt(deviceRowIdIndex), _cursor.getInt(userRowIdIndex));
                _result.rowId = _cursor.getInt(rowIdIndex);
                _result.feedbackId = _cursor.getLong(feedbackIdIndex);
                final String _tmpFeedInfoJson = _cursor.isNull(feedInfoJsonIndex) ? null : _cursor.getString(feedInfoJsonIndex);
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
            _statement.l();
        }
    }

    @Override
    public void addEntry(FeedbackEntity feedbackEntity) {
        db.b();
        db.c();
        try {
            updateAdapter.e(feedbackEntity);
            // u() is reached only when the adapter call returns normally; g() runs on both paths.
            db.u();
        } finally {
            db.g();
        }
    }

    @Override
    public void removeEntry(FeedbackEntity feedbackEntity) {
        db.b();
        db.c();
        try {
            deleteAdapter.e(feedbackEntity);
            // As in addEntry, u() runs only after a delete that did not throw, and g() always
            // runs.
            db.u();
        } finally {
            db.g();
        }
    }

    @Override
    public long getEntryId(FeedbackEntity feedbackEntity) {
        db.b();
        db.c();
        try {
            final long _result = insertAdapter.f(feedbackEntity);
            db.u();
            return _result;
        } finally {
            db.g();
        }
    }
}
