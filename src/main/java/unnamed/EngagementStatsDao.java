/*
 * Room data-access object for the EngagementStats table: three queries read rows, and five writes
 * insert a row, bump a counter or delete rows. Every call hands a Callable to
 * CoroutinesRoom.execute, which suspends the caller until Room runs it. Reads pass false for the
 * transaction flag along with a CancellationSignal; writes pass true and open an explicit
 * transaction. The delete and update calls borrow a shared statement from a field, bind one
 * argument, execute it and release it in finally.
 */
package unnamed;
import kotlin.Unit;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import kotlin.coroutines.Continuation;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.concurrent.Callable;

public final class EngagementStatsDao implements StateRepository {
    /**
     * Database that every statement and query here runs against; it is also the target of the
     * begin and end transaction calls.
     */
    public final RoomDatabase __db;
    public final EngagementStatsInsertAdapter insertionAdapter;
    /**
     * Shared statements compiled against __db; acquire hands out the statement and release must
     * follow, as each write method does in its finally block.
     */
    public final IncrementFailedCounterQuery incrementFailedCounterAdapter;
    public final DeleteByRowIdQuery deleteByRowIdAdapter;
    public final DeleteFailedQuery deleteFailedAdapter;
    public final DeleteOlderThanQuery deleteOlderThanAdapter;

    public EngagementStatsDao(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.insertionAdapter = new EngagementStatsInsertAdapter(roomDatabase);
        new EngagementStatsUpdateAdapter(roomDatabase);
        this.incrementFailedCounterAdapter = new IncrementFailedCounterQuery(roomDatabase);
        this.deleteByRowIdAdapter = new DeleteByRowIdQuery(roomDatabase);
        this.deleteFailedAdapter = new DeleteFailedQuery(roomDatabase);
        this.deleteOlderThanAdapter = new DeleteOlderThanQuery(roomDatabase);
    }

    /**
     * Resolves to the row with the highest rowId, or null when the table is empty.
     */
    @Override // unnamed.StateRepository
    public final Object fetchState(Continuation<? super EngagementStats> continuation) {
        // The query object is pooled, so it is released in finally only after the cursor closes;
        // with no bind arguments the count is 0.
        RoomSQLiteQuery roomSqliteQueryI = RoomSQLiteQuery.acquire("SELECT * FROM EngagementStats ORDER BY rowId DESC LIMIT 1", 0);
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<EngagementStats>() {
            @Override // java.util.concurrent.Callable
            public EngagementStats call() throws Exception {
                Cursor cursorB = DBUtil.query(EngagementStatsDao.this.__db, roomSqliteQueryI, false);
                try {
                    // Columns are looked up by name, so the SELECT * column order doesn't matter;
                    // a missing column throws before any row is read.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorB, "deviceRowId");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorB, "userRowId");
                    int i = CursorUtil.getColumnIndexOrThrow(cursorB, "rowId");
                    int i2 = CursorUtil.getColumnIndexOrThrow(cursorB, "sessionStartTime");
                    int i3 = CursorUtil.getColumnIndexOrThrow(cursorB, "statsJson");
                    int i4 = CursorUtil.getColumnIndexOrThrow(cursorB, "syncFailedCounter");
                    EngagementStats engagementStats = null;
                    if (cursorB.moveToFirst()) {
                        // deviceRowId and userRowId go through the constructor, and the other
                        // fields are assigned afterwards; statsJson is checked for NULL because it
                        // is read as a nullable string.
                        EngagementStats engagementStats2 = new EngagementStats(cursorB.getInt(columnIndexOrThrow), cursorB.getInt(columnIndexOrThrow2));
                        engagementStats2.rowId = cursorB.getInt(i);
                        engagementStats2.sessionStartTime = cursorB.getLong(i2);
                        engagementStats2.setStatsJson(cursorB.isNull(i3) ? null : cursorB.getString(i3));
                        engagementStats2.syncFailedCounter = cursorB.getInt(i4);
                        engagementStats = engagementStats2;
                    }
                    return engagementStats;
                } finally {
                    cursorB.close();
                    roomSqliteQueryI.release();
                }
            }
        }, continuation);
    }

    /**
     * Resolves to the table's row count. COUNT(*) yields one non-null row even for an empty table,
     * so an empty table gives 0; null comes only from a cursor with no row.
     */
    @Override // unnamed.StateRepository
    public final Object fetchCount(Continuation<? super Integer> continuation) {
        RoomSQLiteQuery roomSqliteQueryI = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM EngagementStats", 0);
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<Integer>() {
            @Override // java.util.concurrent.Callable
            public Integer call() throws Exception {
                Cursor cursorB = DBUtil.query(EngagementStatsDao.this.__db, roomSqliteQueryI, false);
                try {
                    return (cursorB.moveToFirst() && !cursorB.isNull(0)) ? Integer.valueOf(cursorB.getInt(0)) : null;
                } finally {
                    cursorB.close();
                    roomSqliteQueryI.release();
                }
            }
        }, continuation);
    }

    /**
     * Resolves to the row with the greatest rowId strictly below i, or null if there is none: with
     * rows 3, 7 and 9, i = 9 gives row 7 and i = 3 gives null. The row mapping matches fetchState.
     */
    @Override // unnamed.StateRepository
    public final Object getItem(int i, Continuation<? super EngagementStats> continuation) {
        RoomSQLiteQuery roomSqliteQueryI = RoomSQLiteQuery.acquire("SELECT * FROM EngagementStats WHERE rowId < ? ORDER BY rowId DESC LIMIT 1", 1);
        // Bound before execute, so the query is complete by the time the Callable runs.
        roomSqliteQueryI.bindLong(1, i);
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<EngagementStats>() {
            @Override // java.util.concurrent.Callable
            public EngagementStats call() throws Exception {
                Cursor cursorB = DBUtil.query(EngagementStatsDao.this.__db, roomSqliteQueryI, false);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorB, "deviceRowId");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorB, "userRowId");
                    int i2 = CursorUtil.getColumnIndexOrThrow(cursorB, "rowId");
                    int i3 = CursorUtil.getColumnIndexOrThrow(cursorB, "sessionStartTime");
                    int i4 = CursorUtil.getColumnIndexOrThrow(cursorB, "statsJson");
                    int i5 = CursorUtil.getColumnIndexOrThrow(cursorB, "syncFailedCounter");
                    EngagementStats engagementStats = null;
                    if (cursorB.moveToFirst()) {
                        EngagementStats engagementStats2 = new EngagementStats(cursorB.getInt(columnIndexOrThrow), cursorB.getInt(columnIndexOrThrow2));
                        engagementStats2.rowId = cursorB.getInt(i2);
                        engagementStats2.sessionStartTime = cursorB.getLong(i3);
                        engagementStats2.setStatsJson(cursorB.isNull(i4) ? null : cursorB.getString(i4));
                        engagementStats2.syncFailedCounter = cursorB.getInt(i5);
                        engagementStats = engagementStats2;
                    }
                    return engagementStats;
                } finally {
                    cursorB.close();
                    roomSqliteQueryI.release();
                }
            }
        }, continuation);
    }

    /**
     * Inserts one row through insertionAdapter inside a transaction; if insert throws,
     * setTransactionSuccessful is skipped and endTransaction rolls the insert back. OR ABORT in
     * the adapter's SQL turns a conflicting row into a thrown exception.
     */
    @Override // unnamed.StateRepository
    public final Object saveState(final EngagementStats engagementStats, Continuation<? super Unit> continuation) {
        // Passing true makes CoroutinesRoom run the Callable on Room's transaction dispatcher
        // rather than its query dispatcher.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                EngagementStatsDao.this.__db.beginTransaction();
                try {
                    EngagementStatsDao.this.insertionAdapter.insert(engagementStats);
                    EngagementStatsDao.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    EngagementStatsDao.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Deletes the row whose rowId equals i; a rowId with no row deletes nothing and still commits.
     */
    @Override // unnamed.StateRepository
    public final Object removeAt(final int i, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                // Binding happens before beginTransaction; release sits in finally after
                // endTransaction, so the shared statement returns to deleteByRowIdAdapter even
                // when execution throws.
                SupportSQLiteStatement sqliteStatementA = deleteByRowIdAdapter.acquire();
                sqliteStatementA.bindLong(1, i);
                EngagementStatsDao.this.__db.beginTransaction();
                try {
                    sqliteStatementA.executeUpdateDelete();
                    EngagementStatsDao.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    EngagementStatsDao.this.__db.endTransaction();
                    deleteByRowIdAdapter.release(sqliteStatementA);
                }
            }
        }, continuation);
    }

    /**
     * Deletes every row whose syncFailedCounter is at least i: with i = 3, rows at 3 or more
     * failures go and rows at 0 to 2 stay.
     */
    @Override // unnamed.StateRepository
    public final Object selectIndex(final int i, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                SupportSQLiteStatement sqliteStatementA = deleteFailedAdapter.acquire();
                sqliteStatementA.bindLong(1, i);
                EngagementStatsDao.this.__db.beginTransaction();
                try {
                    sqliteStatementA.executeUpdateDelete();
                    EngagementStatsDao.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    EngagementStatsDao.this.__db.endTransaction();
                    deleteFailedAdapter.release(sqliteStatementA);
                }
            }
        }, continuation);
    }

    /**
     * Deletes rows whose sessionStartTime is below j but not 0: with j = 1000, a row at 500 goes,
     * while rows at 0 and at 1000 stay.
     */
    @Override // unnamed.StateRepository
    public final Object setTimeout(final long j, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                SupportSQLiteStatement sqliteStatementA = deleteOlderThanAdapter.acquire();
                sqliteStatementA.bindLong(1, j);
                EngagementStatsDao.this.__db.beginTransaction();
                try {
                    sqliteStatementA.executeUpdateDelete();
                    EngagementStatsDao.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    EngagementStatsDao.this.__db.endTransaction();
                    deleteOlderThanAdapter.release(sqliteStatementA);
                }
            }
        }, continuation);
    }

    /**
     * Adds one to syncFailedCounter of the row with rowId i. The increment runs in SQL, so the
     * counter is never read into Java first. Repeated calls count up; for example, 0 becomes 2
     * after two calls.
     */
    @Override // unnamed.StateRepository
    public final Object setVolume(final int i, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                SupportSQLiteStatement sqliteStatementA = incrementFailedCounterAdapter.acquire();
                sqliteStatementA.bindLong(1, i);
                EngagementStatsDao.this.__db.beginTransaction();
                try {
                    sqliteStatementA.executeUpdateDelete();
                    EngagementStatsDao.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    EngagementStatsDao.this.__db.endTransaction();
                    incrementFailedCounterAdapter.release(sqliteStatementA);
                }
            }
        }, continuation);
    }
}
