/*
 * Reads and writes PresentationDownloadRegister rows, each pairing a talkId with a talkResourceId,
 * for the abstract PresentationDownloadDao. Each suspend method builds a Callable and hands it to
 * CoroutinesRoom.execute: reads pass false and a CancellationSignal, and writes pass true so Room
 * runs them in its transaction context. Every write opens a transaction on database, calls
 * setTransactionSuccessful only after the work returns, and ends it in a finally block, so a throw
 * rolls the change back. Statement holders hand out a shared compiled statement that each call
 * acquires, binds, runs and releases. updateEntry is the only blocking method and runs on the
 * caller's thread.
 */
package unnamed;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the PresentationDownloadRegister table, whose rows hold talkId and talkResourceId.
 * Suspend methods run their work through CoroutinesRoom.
 */
public final class PresentationDownloadDao_Impl extends PresentationDownloadDao {
    /**
     * Every query and transaction runs against this database; PresentationDownloadInsertCallable
     * reaches it and insertAdapter through its dao reference.
     */
    public final RoomDatabase database;
    /**
     * Writes entities as new rows and returns their row ids, one through insertAndReturnId or a
     * list through insertAndReturnIdsList.
     */
    public final RegisterInsertAdapter insertAdapter;
    /**
     * Applies the entities given to update (through handle) and updateAll (through
     * handleMultiple).
     */
    public final RegisterUpdateAdapter updateAdapter;
    /**
     * Holds the two-placeholder statement that updateEntry binds; each use must be released so
     * later calls can reuse the same compiled statement.
     */
    public final DeleteByIdsStatement deleteByIdsStatement;
    /**
     * Holds the one-placeholder statement, bound to a talkId, that deleteFor runs.
     */
    public final DeleteByTalkStatement deleteByTalkStatement;

    public PresentationDownloadDao_Impl(RoomDatabase __db) {

        this.database = __db;
        this.insertAdapter = new RegisterInsertAdapter(__db);
        this.updateAdapter = new RegisterUpdateAdapter(__db);
        // Constructed with the database, but no reference to it is kept.
        new DeleteAllRegistersStatement(__db);
        this.deleteByIdsStatement = new DeleteByIdsStatement(__db);
        this.deleteByTalkStatement = new DeleteByTalkStatement(__db);
    }

    @Override
    public final Object insert(PresentationDownloadRegisterEntity entity, Continuation continuation) {
        // The suspend result is the new row id returned by the callable, which begins and ends its
        // own transaction.
        return CoroutinesRoom.execute(PresentationDownloadDao_Impl.this.database, true, new PresentationDownloadInsertCallable(this, entity), continuation);
    }

    @Override
    public final void updateEntry(String talkId, String talkResourceId) {

        // Fails when the caller is inside a suspending Room transaction, because this method
        // blocks on the calling thread instead of joining that transaction.
        this.database.assertNotSuspendingTransaction();

        // Placeholder 1 takes talkId and placeholder 2 takes talkResourceId.
        SupportSQLiteStatement supportSqliteStatement = this.deleteByIdsStatement.acquire();

        // Null is bound as SQL NULL. Because "talkId = NULL" never matches in SQL, a null id
        // deletes nothing.
        if (talkId == null) {
            supportSqliteStatement.bindNull(1);
        } else {
            supportSqliteStatement.bindString(1, talkId);
        }

        if (talkResourceId == null) {
            supportSqliteStatement.bindNull(2);
        } else {
            supportSqliteStatement.bindString(2, talkResourceId);
        }

        // Without setTransactionSuccessful below, endTransaction rolls the statement's change
        // back.
        this.database.beginTransaction();

        // The finally block always ends the transaction and releases the shared statement back to
        // deleteByIdsStatement, even if execution throws.
        try {
            // The returned count of affected rows is not used; the method returns nothing.
            supportSqliteStatement.executeUpdateDelete();
            // Reached only when executeUpdateDelete returns normally; if it throws, this is
            // skipped and endTransaction discards the change.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteByIdsStatement.release(supportSqliteStatement);
        }
    }

    /**
     * The suspend result is the matching entity, or null when no row has both ids.
     */
    @Override
    public final Object findEntry(String talkId, String talkResourceId, Continuation<? super PresentationDownloadRegisterEntity> continuation) {
        // Two placeholders: 1 is talkId and 2 is talkResourceId. A null for either id matches no
        // row.
        RoomSQLiteQuery supportSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * from PresentationDownloadRegister where talkId = ? and talkResourceId = ?", 2);

        if (talkId == null) {
            supportSQLiteQuery.bindNull(1);
        } else {
            supportSQLiteQuery.bindString(1, talkId);
        }

        if (talkResourceId == null) {
            supportSQLiteQuery.bindNull(2);
        } else {
            supportSQLiteQuery.bindString(2, talkResourceId);
        }

        // The query runs with a CancellationSignal, so cancelling the coroutine can abort it.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<PresentationDownloadRegisterEntity>() {
            public PresentationDownloadRegisterEntity call() throws Exception {
                // The false flag reads the cursor in place rather than copying it into memory
                // first.
                Cursor query = DBUtil.query(PresentationDownloadDao_Impl.this.database, supportSQLiteQuery, false);
                try {
                    // Columns are found by name, so the column order of SELECT * does not matter;
                    // a missing column throws.
                    int talkIdIndex = CursorUtil.getColumnIndexOrThrow(query, "talkId");
                    int talkResourceIdIndex = CursorUtil.getColumnIndexOrThrow(query, "talkResourceId");
                    PresentationDownloadRegisterEntity entity = null;
                    // Only the first row is read. An empty result yields null.
                    if (query.moveToFirst()) {
                        // isNull is checked first so that a SQL NULL column becomes a null field
                        // in the entity.
                        String talkId = query.isNull(talkIdIndex) ? null : query.getString(talkIdIndex);

                        String talkResourceId = query.isNull(talkResourceIdIndex) ? null : query.getString(talkResourceIdIndex);
                        entity = new PresentationDownloadRegisterEntity(talkId, talkResourceId);
                    }
                    return entity;
                } finally {
                    // The cursor is closed and the query released even when reading fails.
                    query.close();
                    supportSQLiteQuery.release();
                }
            }
        }, continuation);
    }

    /**
     * deleteAllFor passes its presentationId here, and it is matched against the talkId column.
     */
    @Override
    public final Object findAllFor(String talkId, Continuation<? super List<PresentationDownloadRegisterEntity>> continuation) {
        // A null talkId matches no row.
        RoomSQLiteQuery supportSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * from PresentationDownloadRegister where talkId = ?", 1);
        if (talkId == null) {
            supportSQLiteQuery.bindNull(1);
        } else {
            supportSQLiteQuery.bindString(1, talkId);
        }

        // False: this read does not run in Room's transaction context.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<List<PresentationDownloadRegisterEntity>>() {
            public List<PresentationDownloadRegisterEntity> call() throws Exception {

                Cursor query = DBUtil.query(PresentationDownloadDao_Impl.this.database, supportSQLiteQuery, false);
                try {
                    int talkIdIndex = CursorUtil.getColumnIndexOrThrow(query, "talkId");
                    int talkResourceIdIndex = CursorUtil.getColumnIndexOrThrow(query, "talkResourceId");
                    // The list is presized to the row count. With no rows, an empty list is
                    // returned, never null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    // The cursor starts before the first row, so this loop visits every row once,
                    // the first included.
                    while (query.moveToNext()) {
                        // The query has no ORDER BY, so the list follows whatever order SQLite
                        // returns and callers get no ordering guarantee.
                        arrayList.add(new PresentationDownloadRegisterEntity(query.isNull(talkIdIndex) ? null : query.getString(talkIdIndex), query.isNull(talkResourceIdIndex) ? null : query.getString(talkResourceIdIndex)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    supportSQLiteQuery.release();
                }
            }
        }, continuation);
    }

    /**
     * The suspend result is Unit, so the number of changed rows is not reported.
     */
    @Override
    public final Object update(PresentationDownloadRegisterEntity registerEntity, Continuation continuation) {
        return CoroutinesRoom.execute(PresentationDownloadDao_Impl.this.database, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                PresentationDownloadDao_Impl.this.database.beginTransaction();
                try {
                    // Writes the one entity's current field values to its row.
                    PresentationDownloadDao_Impl.this.updateAdapter.handle(registerEntity);
                    PresentationDownloadDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    PresentationDownloadDao_Impl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * The suspend result is one row id per entity, in list order; for two entities it holds two
     * ids.
     */
    @Override
    public final Object insertAll(List<? extends PresentationDownloadRegisterEntity> list, Continuation<? super List<Long>> continuation) {
        return CoroutinesRoom.execute(PresentationDownloadDao_Impl.this.database, true, new Callable<List<Long>>() {
            public List<Long> call() throws Exception {

                PresentationDownloadDao_Impl.this.database.beginTransaction();
                try {
                    // All inserts share one transaction, so a failure part-way through leaves none
                    // of the list in the table. An empty list yields an empty id list.
                    List<Long> insertAndReturnIdsList = PresentationDownloadDao_Impl.this.insertAdapter.insertAndReturnIdsList(list);
                    PresentationDownloadDao_Impl.this.database.setTransactionSuccessful();
                    return insertAndReturnIdsList;
                } finally {
                    PresentationDownloadDao_Impl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * deleteAllFor calls this last, after it has deleted each entry's image, and passes its
     * presentationId as talkId.
     */
    @Override
    public final Object deleteFor(String talkId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(PresentationDownloadDao_Impl.this.database, true, new Callable<Unit>() {
            public Unit call() throws Exception {

                // The statement is acquired inside the callable, so it is bound and executed on
                // the thread CoroutinesRoom uses.
                SupportSQLiteStatement acquire = PresentationDownloadDao_Impl.this.deleteByTalkStatement.acquire();
                String s = talkId;
                if (s == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindString(1, s);
                }
                PresentationDownloadDao_Impl.this.database.beginTransaction();
                try {
                    // The number of deleted rows is not used; a talkId with no rows still commits
                    // an empty transaction.
                    acquire.executeUpdateDelete();
                    PresentationDownloadDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    PresentationDownloadDao_Impl.this.database.endTransaction();
                    PresentationDownloadDao_Impl.this.deleteByTalkStatement.release(acquire);
                }
            }
        }, continuation);
    }

    /**
     * The whole list is applied in one transaction, so a throw part-way through rolls back every
     * change made so far; an empty list changes nothing.
     */
    @Override
    public final Object updateAll(List<? extends PresentationDownloadRegisterEntity> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(PresentationDownloadDao_Impl.this.database, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                PresentationDownloadDao_Impl.this.database.beginTransaction();
                try {
                    // Each entity in the list is written to its own row in turn.
                    PresentationDownloadDao_Impl.this.updateAdapter.handleMultiple(list);
                    PresentationDownloadDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    PresentationDownloadDao_Impl.this.database.endTransaction();
                }
            }
        }, continuation);
    }
}
