/*
 * Room data-access object for the SystemIdInfo table, whose rows pair a work_spec_id with a
 * system_id. Reads acquire a pooled query, run it and close the cursor and release the query in
 * finally. Writes run inside a transaction that is marked successful only after the statement
 * completes. The overloads that take a generation ignore it and delegate to the id-only methods.
 */
package unnamed;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.work.impl.model.SystemIdInfo;
import androidx.work.impl.model.SystemIdInfoDao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public final class SystemIdInfoDao_Impl implements SystemIdInfoDao {
    public final RoomDatabase db;
    public final SystemIdInfoInsertionAdapter insertionAdapter;
    public final SystemIdInfoDeletionAdapter deletionAdapter;

    public SystemIdInfoDao_Impl(RoomDatabase roomDatabase) {
        this.db = roomDatabase;
        this.insertionAdapter = new SystemIdInfoInsertionAdapter(roomDatabase);
        this.deletionAdapter = new SystemIdInfoDeletionAdapter(roomDatabase);
    }

    @Override
    public final List<String> getWorkSpecIds() {
        // DISTINCT returns each work spec id once. The query has no placeholders, so it is
        // acquired with 0 arguments.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT DISTINCT work_spec_id FROM SystemIdInfo", 0);
        // Room fails fast if the calling thread is inside a suspending transaction, where this
        // blocking read is not allowed.
        this.db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.db, query, false);
        try {
            // The list is sized by the row count up front, and a NULL id in a row is added as
            // null.
            ArrayList<String> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final void insertSystemIdInfo(SystemIdInfo systemIdInfo) {
        this.db.assertNotSuspendingTransaction();
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls the insert back.
        this.db.beginTransaction();
        try {
            this.insertionAdapter.insert(systemIdInfo);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public final void removeSystemIdInfo(String str) {
        this.db.assertNotSuspendingTransaction();
        // The deletion statement is shared, so it is released in finally to let the next caller
        // acquire it again.
        SupportSQLiteStatement statement = this.deletionAdapter.acquire();
        // A null id binds SQL NULL. work_spec_id = NULL never matches a row, so nothing is
        // deleted.
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        this.db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.deletionAdapter.release(statement);
        }
    }

    public final SystemIdInfo getSystemIdInfo(String str) {
        SystemIdInfo systemIdInfo;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM SystemIdInfo WHERE work_spec_id=?", 1);
        // As with deletion, a null id matches no row and the lookup returns null.
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        this.db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.db, query, false);
        try {
            // Column positions are found by name, and a missing column throws instead of reading
            // the wrong data.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "work_spec_id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "system_id");
            if (cursor.moveToFirst()) {
                // Only the first row is used. The middle constructor argument is always 0, and
                // system_id fills the third.
                systemIdInfo = new SystemIdInfo(cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow), 0, cursor.getInt(columnIndexOrThrow2));
            } else {
                systemIdInfo = null;
            }
            return systemIdInfo;
        } finally {
            cursor.close();
            query.release();
        }
    }

    // This table keeps one row per work spec (work_spec_id is its key), so a generation selects
    // the same row as the id alone.
    @Override
    public final SystemIdInfo getSystemIdInfo(String workSpecId, int generation) {
        return getSystemIdInfo(workSpecId);
    }

    @Override
    public final void removeSystemIdInfo(String workSpecId, int generation) {
        removeSystemIdInfo(workSpecId);
    }
}
