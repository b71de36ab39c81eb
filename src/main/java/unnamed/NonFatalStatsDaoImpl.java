package unnamed;
import androidx.room.RoomDatabase;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class NonFatalStatsDaoImpl implements NonFatalStatsDao {
    public final RoomDatabase database;
    public final NonFatalStatsInsertAdapter insertAdapter;
    public final DeleteBySyncFailedCounterQuery deleteBySyncFailedCounter;
    public final DeleteBySessionStartQuery deleteBySessionStart;

    public NonFatalStatsDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new NonFatalStatsInsertAdapter(database);
        this.deleteBySyncFailedCounter = new DeleteBySyncFailedCounterQuery(database);
        this.deleteBySessionStart = new DeleteBySessionStartQuery(database);
    }

    @Override
    public final Object getRowIdsBySession(long sessionId, Continuation<? super List<Integer>> continuation) {
        // Rows come back in ascending rowId order.
        final r25 acquire = r25.i("SELECT rowId FROM NonFatalStats WHERE sessionId = ? ORDER BY rowId ASC", 1);
        acquire.E(1, sessionId);
        return bu0.b(this.database, new CancellationSignal(), new Callable<List<Integer>>() {
            @Override
            public final List<Integer> call() throws Exception {
                // The finally block closes the cursor and then calls acquire.l(), even when
                // reading a row throws.
                Cursor cursor = vv0.b(NonFatalStatsDaoImpl.this.database, acquire, false);
                try {
                    ArrayList<Integer> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // A null rowId becomes a null element instead of 0.
                        arrayList.add(cursor.isNull(0) ? null : Integer.valueOf(cursor.getInt(0)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    acquire.l();
                }
            }
        }, continuation);
    }

    @Override
    public final Object getFirstAfterRowId(int deviceRowId, int userRowId, int rowId, Continuation<? super NonFatalStat> continuation) {
        // Returns at most one row, or null when no row matches.
        final r25 acquire = r25.i("SELECT * FROM NonFatalStats WHERE deviceRowId = ? AND userRowId = ? AND rowId > ? LIMIT 1", 3);
        acquire.E(1, (long) deviceRowId);
        acquire.E(2, (long) userRowId);
        acquire.E(3, (long) rowId);
        return bu0.b(this.database, new CancellationSignal(), new Callable<NonFatalStat>() {
            @Override
            public final NonFatalStat call() throws Exception {
                NonFatalStat result;
                Cursor cursor = vv0.b(NonFatalStatsDaoImpl.this.database, acquire, false);
                try {
                    // Indexes are looked up by name because SELECT * fixes no column order.
                    int columnIndexOrThrow = ka.k(cursor, "deviceRowId");
                    int columnIndexOrThrow2 = ka.k(cursor, "userRowId");
                    int columnIndexOrThrow3 = ka.k(cursor, "sessionId");
                    int columnIndexOrThrow4 = ka.k(cursor, "rowId");
                    int columnIndexOrThrow5 = ka.k(cursor, "nonFatalJson");
                    int columnIndexOrThrow6 = ka.k(cursor, "syncFailedCounter");
                    int columnIndexOrThrow7 = ka.k(cursor, "sessionStartTime");
                    // Only the first row is read. An empty result yields null.
                    if (cursor.moveToFirst()) {
                        NonFatalStat stat = new NonFatalStat(cursor.getInt(columnIndexOrThrow), cursor.getInt(columnIndexOrThrow2), cursor.getLong(columnIndexOrThrow3));
                        stat.rowId = cursor.getInt(columnIndexOrThrow4);
                        // Only nonFatalJson keeps SQL NULL as a Java null.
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
                    acquire.l();
                }
            }
        }, continuation);
    }

    @Override
    public final Object getGroupedByDeviceAndUser(Continuation<? super List<NonFatalStat>> continuation) {
        // With no aggregates, this yields one row per deviceRowId and userRowId pair. The query
        // does not fix which row of each group is returned.
        final r25 acquire = r25.i("SELECT * FROM NonFatalStats GROUP BY deviceRowId, userRowId", 0);
        return bu0.b(this.database, new CancellationSignal(), new Callable<List<NonFatalStat>>() {
            @Override
            public final List<NonFatalStat> call() throws Exception {
                Cursor cursor = vv0.b(NonFatalStatsDaoImpl.this.database, acquire, false);
                try {
                    int columnIndexOrThrow = ka.k(cursor, "deviceRowId");
                    int columnIndexOrThrow2 = ka.k(cursor, "userRowId");
                    int columnIndexOrThrow3 = ka.k(cursor, "sessionId");
                    int columnIndexOrThrow4 = ka.k(cursor, "rowId");
                    int columnIndexOrThrow5 = ka.k(cursor, "nonFatalJson");
                    int columnIndexOrThrow6 = ka.k(cursor, "syncFailedCounter");
                    int columnIndexOrThrow7 = ka.k(cursor, "sessionStartTime");
                    // Sized from the row count so the list need not grow while it is filled.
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
                    acquire.l();
                }
            }
        }, continuation);
    }

    @Override
    public final Object incrementSyncFailedCounter(final List<Integer> list, Continuation<? super Unit> continuation) {
        return bu0.c(this.database, new Callable<Unit>() {
            @Override
            public final Unit call() throws Exception {
                // The IN list gets list.size() placeholders, so the statement text depends on the
                // list length and is compiled again on every call.
                StringBuilder builder = mq4.b("UPDATE NonFatalStats SET syncFailedCounter = syncFailedCounter + 1 WHERE rowId in (");
                s55.b(builder, list.size());
                builder.append(")");
                e06 statement = NonFatalStatsDaoImpl.this.database.d(builder.toString());
                int i = 1;
                for (Integer num : list) {
                    // A null id is bound as SQL NULL, and rowId in (NULL) matches no row.
                    if (num == null) {
                        statement.d0(i);
                    } else {
                        statement.E(i, (long) num.intValue());
                    }
                    i++;
                }
                // database.g() runs in finally on every path. database.u() is reached only when
                // the statement did not throw.
                NonFatalStatsDaoImpl.this.database.c();
                try {
                    // Each listed row gains exactly 1 per call. A duplicate id in the list still
                    // adds only 1.
                    statement.u();
                    NonFatalStatsDaoImpl.this.database.u();
                    return Unit.INSTANCE;
                } finally {
                    NonFatalStatsDaoImpl.this.database.g();
                }
            }
        }, continuation);
    }

    /**
     * Removes every row whose rowId is in the list. Null entries match nothing.
     */
    @Override
    public final Object deleteByRowIds(final List<Integer> list, Continuation<? super Unit> continuation) {
        return bu0.c(this.database, new Callable<Unit>() {
            @Override
            public final Unit call() throws Exception {
                StringBuilder builder = mq4.b("DELETE FROM NonFatalStats WHERE rowId in (");
                s55.b(builder, list.size());
                builder.append(")");
                e06 compileStatement = NonFatalStatsDaoImpl.this.database.d(builder.toString());
                int i = 1;
                for (Integer num : list) {
                    if (num == null) {
                        compileStatement.d0(i);
                    } else {
                        compileStatement.E(i, (long) num.intValue());
                    }
                    i++;
                }
                NonFatalStatsDaoImpl.this.database.c();
                try {
                    compileStatement.u();
                    NonFatalStatsDaoImpl.this.database.u();
                    return Unit.INSTANCE;
                } finally {
                    NonFatalStatsDaoImpl.this.database.g();
                }
            }
        }, continuation);
    }

    /**
     * Same statement as deleteByRowIds apart from the case of IN.
     */
    @Override
    public final Object deleteRows(final List<Integer> list, Continuation<? super Unit> continuation) {
        return bu0.c(this.database, new Callable<Unit>() {
            @Override
            public final Unit call() throws Exception {
                StringBuilder builder = mq4.b("DELETE FROM NonFatalStats WHERE rowId IN (");
                s55.b(builder, list.size());
                builder.append(")");
                e06 statement = NonFatalStatsDaoImpl.this.database.d(builder.toString());
                int i = 1;
                for (Integer num : list) {
                    if (num == null) {
                        statement.d0(i);
                    } else {
                        statement.E(i, (long) num.intValue());
                    }
                    i++;
                }
                NonFatalStatsDaoImpl.this.database.c();
                try {
                    statement.u();
                    NonFatalStatsDaoImpl.this.database.u();
                    return Unit.INSTANCE;
                } finally {
                    NonFatalStatsDaoImpl.this.database.g();
                }
            }
        }, continuation);
    }

    @Override
    public final Object deleteBySyncFailedCounterAbove(final int i, Continuation<? super Unit> continuation) {
        return bu0.c(this.database, new Callable<Unit>() {
            @Override
            public final Unit call() throws Exception {
                // The statement from a() is passed back to c() in finally, after database.g(), on
                // both success and failure.
                e06 statement = NonFatalStatsDaoImpl.this.deleteBySyncFailedCounter.a();
                // Deletes only rows whose counter is strictly greater than i. Example: i = 3 keeps
                // a counter of 3 and deletes a counter of 4.
                statement.E(1, (long) i);
                NonFatalStatsDaoImpl.this.database.c();
                try {
                    statement.u();
                    NonFatalStatsDaoImpl.this.database.u();
                    return Unit.INSTANCE;
                } finally {
                    NonFatalStatsDaoImpl.this.database.g();
                    NonFatalStatsDaoImpl.this.deleteBySyncFailedCounter.c(statement);
                }
            }
        }, continuation);
    }

    @Override
    public final Object deleteSessionsStartedBefore(final long j, Continuation<? super Unit> continuation) {
        return bu0.c(this.database, new Callable<Unit>() {
            @Override
            public final Unit call() throws Exception {
                e06 statement = NonFatalStatsDaoImpl.this.deleteBySessionStart.a();
                // Rows with sessionStartTime 0 are never deleted, whatever cutoff j is.
                statement.E(1, j);
                NonFatalStatsDaoImpl.this.database.c();
                try {
                    statement.u();
                    NonFatalStatsDaoImpl.this.database.u();
                    return Unit.INSTANCE;
                } finally {
                    NonFatalStatsDaoImpl.this.database.g();
                    NonFatalStatsDaoImpl.this.deleteBySessionStart.c(statement);
                }
            }
        }, continuation);
    }

    @Override
    public final Object insert(final NonFatalStat stat, Continuation<? super Unit> continuation) {
        return bu0.c(this.database, new Callable<Unit>() {
            @Override
            public final Unit call() throws Exception {
                NonFatalStatsDaoImpl.this.database.c();
                try {
                    // The insert uses INSERT OR ABORT, so a conflicting row throws here, skips
                    // database.u(), and still reaches database.g().
                    NonFatalStatsDaoImpl.this.insertAdapter.e(stat);
                    NonFatalStatsDaoImpl.this.database.u();
                    return Unit.INSTANCE;
                } finally {
                    NonFatalStatsDaoImpl.this.database.g();
                }
            }
        }, continuation);
    }
}
