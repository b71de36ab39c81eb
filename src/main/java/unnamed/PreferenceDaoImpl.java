/*
 * Room-backed store for preference rows keyed by string: dispatch inserts or replaces one
 * Preference inside a transaction, and loadLong reads the long_value stored for a key. Both
 * methods first assert that no suspending transaction is active on the database.
 */
package unnamed;
import androidx.room.RoomSQLiteQuery;
import androidx.work.impl.model.Preference;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import android.database.Cursor;

public final class PreferenceDaoImpl implements LongStore {
    public final RoomDatabase __db;
    public final PreferenceInsertionAdapter __insertionAdapterOfPreferenceEntity;

    public PreferenceDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfPreferenceEntity = new PreferenceInsertionAdapter(roomDatabase);
    }

    @Override
    public final void dispatch(Preference preferenceEntity) {
        this.__db.assertNotSuspendingTransaction();
        // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls the transaction back.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfPreferenceEntity.insert(preferenceEntity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final Long loadLong(String str) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT long_value FROM Preference where `key`=?", 1);
        statement.bindString(1, str);
        this.__db.assertNotSuspendingTransaction();
        Long l = null;
        Cursor cursor = DBUtil.query(this.__db, statement, false);
        try {
            // Only the first row is read; the result is null when no row matches or its long_value
            // is NULL.
            if (cursor.moveToFirst()) {
                if (!cursor.isNull(0)) {
                    l = Long.valueOf(cursor.getLong(0));
                }
            }
            return l;
        } finally {
            // The cursor is closed before the query object is released, and both happen even when
            // reading throws.
            cursor.close();
            statement.release();
        }
    }
}
