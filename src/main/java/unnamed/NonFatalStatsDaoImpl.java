/*
 * Room data access for the NonFatalStats table. Each read acquires a pooled RoomSQLiteQuery, binds
 * its arguments, runs through CoroutinesRoom.execute without a transaction and with a
 * CancellationSignal, maps the cursor rows to NonFatalStat, and releases the query in finally.
 * Each write runs through execute with the transaction flag set and wraps one statement in begin,
 * setTransactionSuccessful and endTransaction. Updates and deletes over a list of ids compile a
 * fresh SQL string with one placeholder per id. The two fixed deletes reuse shared statements that
 * are acquired and released on each call, and inserts go through NonFatalStatsInsertAdapter.
 */
package unnamed;
import androidx.room.RoomDatabase;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class NonFatalStatsDaoImpl implements NonFatalStatsDao {
    /**
     * Every method runs against this database, and the constructor builds the adapter and shared
     * statements on it as well.
     */
    public final RoomDatabase database;
    public final NonFatalStatsInsertAdapter insertAdapter;
    public final DeleteBySyncFailedCounterQuery deleteBySyncFailedCounter;
    public final DeleteBySessionStartQuery deleteBySessionStart;

    public NonFatalStatsDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new NonFatalStatsInsertAdapter(database);
        // The shared statements are created once here and reused across calls through acquire and
        // release.
        this.deleteBySyncFailedCounter = new DeleteBySyncFailedCounterQuery(database);
        this.deleteBySessionStart = new DeleteBySessionStartQuery(database);
    }

    @Override
    public final Object getRowIdsBySession(long sessionId, Continuation<? super List<Integer>> continuation) {
        // The second argument is the number of bind slots. The pooled query must be released,
        // which the finally block below does.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT rowId FROM NonFatalStats WHERE sessionId = ? ORDER BY rowId ASC", 1);
        acquire.bindLong(1, sessionId);
        // false means no transaction for this read. The CancellationSignal lets coroutine
        // cancellation stop the running query.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<List<Integer>>() {
            @Override
            public final List<Integer> call() throws Exception {
                // The finally block closes the cursor and then calls acquire.release(), even when
                // reading a row throws.
                Cursor cursor = DBUtil.query(NonFatalStatsDaoImpl.this.database, acquire, false);
                try {
                    ArrayList<Integer> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Reads column 0, the only selected column. A NULL there becomes a null
                        // element, not 0.
                        arrayList.add(cursor.isNull(0) ? null : Integer.valueOf(cursor.getInt(0)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object getFirstAfterRowId(int deviceRowId, int userRowId, int rowId, Continuation<? super NonFatalStat> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM NonFatalStats WHERE deviceRowId = ? AND userRowId = ? AND rowId > ? LIMIT 1", 3);
        // The int ids are widened to long, because SQLite binds integers as long.
        acquire.bindLong(1, (long) deviceRowId);
        acquire.bindLong(2, (long) userRowId);
        acquire.bindLong(3, (long) rowId);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<NonFatalStat>() {
            @Override
            public final NonFatalStat call() throws Exception {
                NonFatalStat result;
                Cursor cursor = DBUtil.query(NonFatalStatsDaoImpl.this.database, acquire, false);
                try {
                    // Columns are looked up by name, so their order in SELECT * does not matter. A
                    // missing column throws IllegalArgumentException.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "deviceRowId");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "userRowId");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "sessionId");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "rowId");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "nonFatalJson");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "syncFailedCounter");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "sessionStartTime");
                    if (cursor.moveToFirst()) {
                        // The constructor takes deviceRowId, userRowId and sessionId, and the
                        // remaining columns are assigned afterwards.
                        NonFatalStat stat = new NonFatalStat(cursor.getInt(columnIndexOrThrow), cursor.getInt(columnIndexOrThrow2), cursor.getLong(columnIndexOrThrow3));
                        stat.rowId = cursor.getInt(columnIndexOrThrow4);
                        // nonFatalJson is the only column read with a NULL check, and a NULL there
                        // stays null.
                        stat.setNonFatalJson(cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5));
                        stat.syncFailedCounter = cursor.getInt(columnIndexOrThrow6);
                        stat.sessionStartTime = cursor.getLong(columnIndexOrThrow7);
                        result = stat;
                    } else {
                        result = null;
                    }
                    return result;
                } finally {
                    cursor.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object getGroupedByDeviceAndUser(Continuation<? super List<NonFatalStat>> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM NonFatalStats GROUP BY deviceRowId, userRowId", 0);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<List<NonFatalStat>>() {
            @Override
            public final List<NonFatalStat> call() throws Exception {
                Cursor cursor = DBUtil.query(NonFatalStatsDaoImpl.this.database, acquire, false);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "deviceRowId");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "userRowId");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "sessionId");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "rowId");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "nonFatalJson");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "syncFailedCounter");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "sessionStartTime");
                    // The list is sized from the row count, and an empty table gives an empty
                    // list.
                    ArrayList<NonFatalStat> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        NonFatalStat stat = new NonFatalStat(cursor.getInt(columnIndexOrThrow), cursor.getInt(columnIndexOrThrow2), cursor.getLong(columnIndexOrThrow3));
                        stat.rowId = cursor.getInt(columnIndexOrThrow4);
                        stat.setNonFatalJson(cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5));
                        stat.syncFailedCounter = cursor.getInt(columnIndexOrThrow6);
                        stat.sessionStartTime = cursor.getLong(columnIndexOrThrow7);
                        arrayList.add(stat);
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object incrementSyncFailedCounter(final List<Integer> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public final Unit call() throws Exception {
                StringBuilder builder = StringBuilderFactory.create("UPDATE NonFatalStats SET syncFailedCounter = syncFailedCounter + 1 WHERE rowId in (");
                StringUtil.appendPlaceholders(builder, list.size());
                builder.append(")");
                // The statement is compiled on every call and not shared, because the SQL text
                // changes with the size of the list.
                SupportSQLiteStatement statement = NonFatalStatsDaoImpl.this.database.compileStatement(builder.toString());
                int i = 1;
                for (Integer num : list) {
                    if (num == null) {
                        // A null id is bound as NULL. rowId IN (NULL) is never true in SQL, so
                        // that entry matches no row.
                        statement.bindNull(i);
                    } else {
                        statement.bindLong(i, (long) num.intValue());
                    }
                    i++;
                }
                // endTransaction() runs in finally on every path. setTransactionSuccessful() is reached only when
                // the statement did not throw.
                NonFatalStatsDaoImpl.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    NonFatalStatsDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    NonFatalStatsDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object deleteByRowIds(final List<Integer> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public final Unit call() throws Exception {
                StringBuilder builder = StringBuilderFactory.create("DELETE FROM NonFatalStats WHERE rowId in (");
                StringUtil.appendPlaceholders(builder, list.size());
                builder.append(")");
                SupportSQLiteStatement compileStatement = NonFatalStatsDaoImpl.this.database.compileStatement(builder.toString());
                int i = 1;
                for (Integer num : list) {
                    if (num == null) {
                        compileStatement.bindNull(i);
                    } else {
                        compileStatement.bindLong(i, (long) num.intValue());
                    }
                    i++;
                }
                NonFatalStatsDaoImpl.this.database.beginTransaction();
                try {
                    compileStatement.executeUpdateDelete();
                    NonFatalStatsDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    NonFatalStatsDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object deleteRows(final List<Integer> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public final Unit call() throws Exception {
                StringBuilder builder = StringBuilderFactory.create("DELETE FROM NonFatalStats WHERE rowId IN (");
                StringUtil.appendPlaceholders(builder, list.size());
                builder.append(")");
                SupportSQLiteStatement statement = NonFatalStatsDaoImpl.this.database.compileStatement(builder.toString());
                int i = 1;
                for (Integer num : list) {
                    if (num == null) {
                        statement.bindNull(i);
                    } else {
                        statement.bindLong(i, (long) num.intValue());
                    }
                    i++;
                }
                NonFatalStatsDaoImpl.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    NonFatalStatsDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    NonFatalStatsDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object deleteBySyncFailedCounterAbove(final int i, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public final Unit call() throws Exception {
                // The acquired statement is released in finally, after endTransaction(), on
                // both success and failure.
                SupportSQLiteStatement statement = NonFatalStatsDaoImpl.this.deleteBySyncFailedCounter.acquire();
                // Slot 1 of the shared statement is bound again on every call, so no value from an
                // earlier call is left behind.
                statement.bindLong(1, (long) i);
                NonFatalStatsDaoImpl.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    NonFatalStatsDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    NonFatalStatsDaoImpl.this.database.endTransaction();
                    NonFatalStatsDaoImpl.this.deleteBySyncFailedCounter.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public final Object deleteSessionsStartedBefore(final long j, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public final Unit call() throws Exception {
                SupportSQLiteStatement statement = NonFatalStatsDaoImpl.this.deleteBySessionStart.acquire();
                statement.bindLong(1, j);
                NonFatalStatsDaoImpl.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    NonFatalStatsDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    NonFatalStatsDaoImpl.this.database.endTransaction();
                    NonFatalStatsDaoImpl.this.deleteBySessionStart.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public final Object insert(final NonFatalStat stat, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public final Unit call() throws Exception {
                NonFatalStatsDaoImpl.this.database.beginTransaction();
                try {
                    // The insert uses INSERT OR ABORT, so a conflicting row throws here, skips
                    // setTransactionSuccessful(), and still reaches endTransaction().
                    NonFatalStatsDaoImpl.this.insertAdapter.insert(stat);
                    NonFatalStatsDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    NonFatalStatsDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }
}
