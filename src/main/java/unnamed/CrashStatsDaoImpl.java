/*
 * Reads and writes CrashStats rows through Room. Three queries read a count, the next row after a
 * given rowId for one device and user, and one row per device and user pair. Four writes bump a
 * failure counter, insert a row, and delete rows by counter, by ids or by age. Reads pass false
 * and writes pass true to CoroutinesRoom.execute, which selects Room's query or transaction
 * dispatcher. Fixed-text statements come from the SharedSQLiteStatement adapters built in the
 * constructor, while statements with a variable-length IN list are built on each call.
 */
package unnamed;
import kotlin.Unit;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import kotlin.coroutines.Continuation;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Each query runs through CoroutinesRoom. Every query releases its RoomSQLiteQuery and closes its
 * cursor in finally. Writes commit only when setTransactionSuccessful is reached, so a thrown
 * exception rolls them back in endTransaction.
 */
public final class CrashStatsDaoImpl implements CrashStatsDao {

    /**
     * Shared by every query and by the three adapters, which all compile their statements against
     * it.
     */
    public final RoomDatabase database;

    public final CrashStatsInsertAdapter insertAdapter;
    public final DeleteFailedCountAdapter deleteFailedAdapter;
    public final DeleteStaleSessionsAdapter deleteStaleAdapter;

    /**
     * The adapters are built once per DAO, so each fixed-text statement can be reused between
     * calls instead of being compiled every time.
     */
    public CrashStatsDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new CrashStatsInsertAdapter(database);
        this.deleteFailedAdapter = new DeleteFailedCountAdapter(database);
        this.deleteStaleAdapter = new DeleteStaleSessionsAdapter(database);
    }

    @Override
    public final Object getCount(Continuation<? super Integer> continuation) {
        int argCount = 0;
        // acquire takes the number of bind arguments, here zero, so Room can hand out a pooled
        // query object of enough capacity.
        RoomSQLiteQuery roomSqliteQuery = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM CrashStats", argCount);
        // CoroutinesRoom cancels this signal when the calling coroutine is cancelled.
        CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(
                database,
                false,
                cancellationSignal,
                new Callable() {
                    @Override
                    public Integer call() throws Exception {
                        // Passing false skips Room's optional copy of the cursor, so rows are read
                        // straight from the returned cursor.
                        Cursor query = DBUtil.query(CrashStatsDaoImpl.this.database, roomSqliteQuery, false);
                        try {
                            // Returns null rather than 0 when there is no row or the first column
                            // is NULL; COUNT(*) always yields one row, so an empty table gives 0.
                            return query.moveToFirst() && !query.isNull(0) ? Integer.valueOf(query.getInt(0)) : null;
                        } finally {
                            query.close();
                            roomSqliteQuery.release();
                        }
                    }
                },
                continuation);
    }

    @Override
    public final Object getNext(int deviceRowId, int userRowId, int rowId, Continuation<? super CrashStats> continuation) {
        // Three bind slots, numbered from 1 in the order of the question marks.
        RoomSQLiteQuery roomSqliteQuery = RoomSQLiteQuery.acquire("SELECT * FROM CrashStats WHERE deviceRowId = ? AND userRowId = ? AND rowId > ? LIMIT 1", 3);
        roomSqliteQuery.bindLong(1, deviceRowId);
        roomSqliteQuery.bindLong(2, userRowId);
        roomSqliteQuery.bindLong(3, rowId);
        CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(
                database,
                false,
                cancellationSignal,
                new Callable() {
                    @Override
                    public CrashStats call() throws Exception {
                        CrashStats crashStats = null;
                        Cursor query = DBUtil.query(CrashStatsDaoImpl.this.database, roomSqliteQuery, false);
                        try {
                            // Column indexes are resolved once by name, and a column missing from
                            // the result throws IllegalArgumentException.
                            int deviceRowIndex = CursorUtil.getColumnIndexOrThrow(query, "deviceRowId");
                            int userRowIndex = CursorUtil.getColumnIndexOrThrow(query, "userRowId");
                            int rowIndex = CursorUtil.getColumnIndexOrThrow(query, "rowId");
                            int jsonIndex = CursorUtil.getColumnIndexOrThrow(query, "crashJson");
                            int failedCounterIndex = CursorUtil.getColumnIndexOrThrow(query, "syncFailedCounter");
                            int startTimeIndex = CursorUtil.getColumnIndexOrThrow(query, "sessionStartTime");
                            // Only the first row is read; with no row the method returns null.
                            if (query.moveToFirst()) {
                                crashStats = new CrashStats(query.getInt(deviceRowIndex), query.getInt(userRowIndex));
                                // Columns land in differently named fields: rowId in crashCount,
                                // crashJson in label, syncFailedCounter in errorCount and
                                // sessionStartTime in lastCrashTime, and CrashStatsInsertAdapter
                                // binds those same fields back in that order.
                                crashStats.crashCount = query.getInt(rowIndex);
                                crashStats.setLabel(query.isNull(jsonIndex) ? null : query.getString(jsonIndex));
                                crashStats.errorCount = query.getInt(failedCounterIndex);
                                crashStats.lastCrashTime = query.getLong(startTimeIndex);
                            }
                            return crashStats;
                        } finally {
                            query.close();
                            roomSqliteQuery.release();
                        }
                    }
                },
                continuation);
    }

    @Override
    public final Object getGroupedStats(Continuation<? super List<CrashStats>> continuation) {
        int argCount = 0;
        // GROUP BY yields one row per deviceRowId and userRowId pair; with SELECT * SQLite takes
        // the other columns from one row of each group, so the counters and times returned belong
        // to that single row and are not summed.
        RoomSQLiteQuery roomSqliteQuery = RoomSQLiteQuery.acquire("SELECT * FROM CrashStats GROUP BY deviceRowId, userRowId", argCount);
        CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(
                database,
                false,
                cancellationSignal,
                new Callable() {
                    @Override
                    public List<CrashStats> call() throws Exception {
                        Cursor query = DBUtil.query(CrashStatsDaoImpl.this.database, roomSqliteQuery, false);
                        try {
                            int deviceRowIndex = CursorUtil.getColumnIndexOrThrow(query, "deviceRowId");
                            int userRowIndex = CursorUtil.getColumnIndexOrThrow(query, "userRowId");
                            int rowIndex = CursorUtil.getColumnIndexOrThrow(query, "rowId");
                            int jsonIndex = CursorUtil.getColumnIndexOrThrow(query, "crashJson");
                            int failedCounterIndex = CursorUtil.getColumnIndexOrThrow(query, "syncFailedCounter");
                            int startTimeIndex = CursorUtil.getColumnIndexOrThrow(query, "sessionStartTime");
                            // Sized from the cursor's row count; an empty table yields an empty
                            // list, never null.
                            List<CrashStats> list = new ArrayList<>(query.getCount());
                            // moveToNext starts from before the first row, so each row is visited
                            // exactly once.
                            while (query.moveToNext()) {
                                CrashStats crashStats = new CrashStats(query.getInt(deviceRowIndex), query.getInt(userRowIndex));
                                crashStats.crashCount = query.getInt(rowIndex);
                                crashStats.setLabel(query.isNull(jsonIndex) ? null : query.getString(jsonIndex));
                                crashStats.errorCount = query.getInt(failedCounterIndex);
                                crashStats.lastCrashTime = query.getLong(startTimeIndex);
                                list.add(crashStats);
                            }
                            return list;
                        } finally {
                            query.close();
                            roomSqliteQuery.release();
                        }
                    }
                },
                continuation);
    }

    @Override
    public final Object incrementSyncFailedCounter(List<Integer> ids, Continuation<? super Unit> continuation) {
        Callable incrementCallable = new Callable() {
            @Override
            public Unit call() throws Exception {
                // The IN list is built on each call with one placeholder per id: for ids [3, 7]
                // the text ends in "rowId in (?,?)", and 3 and 7 bind to slots 1 and 2.
                StringBuilder sb = StringBuilderFactory.create("UPDATE CrashStats SET syncFailedCounter = syncFailedCounter + 1 WHERE rowId in (");
                StringUtil.appendPlaceholders(sb, ids.size());
                sb.append(")");
                SupportSQLiteStatement sqliteStatement = CrashStatsDaoImpl.this.database.compileStatement(sb.toString());
                int index = 1;
                for (Integer id : ids) {
                    // A null id binds SQL NULL, which never matches IN, so that slot changes no
                    // row.
                    if (id == null) {
                        sqliteStatement.bindNull(index);
                    } else {
                        sqliteStatement.bindLong(index, id.intValue());
                    }
                    index += 1;
                }
                // The statement is compiled and bound before the transaction starts; only its
                // execution runs inside it.
                CrashStatsDaoImpl.this.database.beginTransaction();
                try {
                    sqliteStatement.executeUpdateDelete();
                    CrashStatsDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CrashStatsDaoImpl.this.database.endTransaction();
                }
            }
        };
        return CoroutinesRoom.execute(database, true, incrementCallable, continuation);
    }

    @Override
    public final Object insert(CrashStats crashStats, Continuation<? super Long> continuation) {
        Callable insertCallable = new Callable() {
            @Override
            public Long call() throws Exception {
                CrashStatsDaoImpl.this.database.beginTransaction();
                try {
                    // insertAndReturnId binds the entity into the adapter's INSERT and throws if
                    // the insert aborts on a constraint conflict, in which case
                    // setTransactionSuccessful is skipped.
                    Long id = Long.valueOf(CrashStatsDaoImpl.this.insertAdapter.insertAndReturnId(crashStats));
                    CrashStatsDaoImpl.this.database.setTransactionSuccessful();
                    return id;
                } finally {
                    CrashStatsDaoImpl.this.database.endTransaction();
                }
            }
        };
        return CoroutinesRoom.execute(database, true, insertCallable, continuation);
    }

    @Override
    public final Object deleteBySyncFailedCounter(int threshold, Continuation<? super Unit> continuation) {
        Callable deleteFailedCallable = new Callable() {
            @Override
            public Unit call() throws Exception {
                // acquire hands out the adapter's shared compiled statement, which must go back
                // through release; the finally block does that even when execution throws.
                SupportSQLiteStatement sqliteStatement = CrashStatsDaoImpl.this.deleteFailedAdapter.acquire();
                sqliteStatement.bindLong(1, threshold);
                CrashStatsDaoImpl.this.database.beginTransaction();
                try {
                    sqliteStatement.executeUpdateDelete();
                    CrashStatsDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CrashStatsDaoImpl.this.database.endTransaction();
                    CrashStatsDaoImpl.this.deleteFailedAdapter.release(sqliteStatement);
                }
            }
        };
        return CoroutinesRoom.execute(database, true, deleteFailedCallable, continuation);
    }

    @Override
    public final Object deleteByRowIds(List<Integer> rowIds, Continuation<? super Unit> continuation) {
        Callable deleteCallable = new Callable() {
            @Override
            public Unit call() throws Exception {
                StringBuilder sb = StringBuilderFactory.create("DELETE FROM CrashStats WHERE rowId IN (");
                StringUtil.appendPlaceholders(sb, rowIds.size());
                sb.append(")");
                SupportSQLiteStatement sqliteStatement = CrashStatsDaoImpl.this.database.compileStatement(sb.toString());
                int index = 1;
                for (Integer id : rowIds) {
                    if (id == null) {
                        sqliteStatement.bindNull(index);
                    } else {
                        sqliteStatement.bindLong(index, id.intValue());
                    }
                    index += 1;
                }
                CrashStatsDaoImpl.this.database.beginTransaction();
                try {
                    sqliteStatement.executeUpdateDelete();
                    CrashStatsDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CrashStatsDaoImpl.this.database.endTransaction();
                }
            }
        };
        return CoroutinesRoom.execute(database, true, deleteCallable, continuation);
    }

    @Override
    public final Object deleteOlderThan(long cutoff, Continuation<? super Unit> continuation) {
        Callable deleteStaleCallable = new Callable() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement sqliteStatement = CrashStatsDaoImpl.this.deleteStaleAdapter.acquire();
                sqliteStatement.bindLong(1, cutoff);
                CrashStatsDaoImpl.this.database.beginTransaction();
                try {
                    sqliteStatement.executeUpdateDelete();
                    CrashStatsDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CrashStatsDaoImpl.this.database.endTransaction();
                    // Released after endTransaction, so the shared statement is free for the next
                    // caller whether or not the delete succeeded.
                    CrashStatsDaoImpl.this.deleteStaleAdapter.release(sqliteStatement);
                }
            }
        };
        return CoroutinesRoom.execute(database, true, deleteStaleCallable, continuation);
    }
}
