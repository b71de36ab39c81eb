/*
 * Runs the DownloadData queries on a RoomDatabase through CoroutinesRoom, so each call suspends
 * until its SQL has run. The constructor builds the insert and update adapters and the shared
 * statements once. Every write then uses one of them, binds its arguments and runs inside a
 * transaction that commits only if setTransactionSuccessful is reached. Otherwise endTransaction
 * rolls the write back. Reads map each cursor row to a DownloadDataEntity and turn the integer
 * isDownloadFinished column back into a boolean. getAll differs from the other reads: it returns a
 * Flow that runs its query again whenever Room reports a change to DownloadData.
 */
package unnamed;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data access for the DownloadData table, in the form of the other generated DAOs.
 */
public final class DataDownloadDao_Impl extends DataDownloadDao {
    /**
     * The database that every statement and transaction below runs against; the adapters and
     * shared statements are all tied to it.
     */
    public final RoomDatabase database;
    /**
     * INSERT OR REPLACE means inserting an id that is already present replaces that row instead of
     * failing, so insert acts as an upsert keyed by id.
     */
    public final EntityInsertionAdapter<DownloadDataEntity> insertAdapter;
    /**
     * Rewrites every column of the row matched by the entity's id; OR ABORT makes a constraint
     * conflict fail the statement.
     */
    public final EntityDeletionOrUpdateAdapter<DownloadDataEntity> updateAdapter;
    /**
     * These shared statements compile their SQL once and hand it out through acquire and release,
     * so each caller must release what it acquired, as the finally blocks do.
     */
    public final SharedSQLiteStatement markCompletedStatement;
    public final SharedSQLiteStatement updateLastUsedStatement;
    public final SharedSQLiteStatement deleteStatement;

    public DataDownloadDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new EntityInsertionAdapter<DownloadDataEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `DownloadData` (`id`,`fileUri`,`isDownloadFinished`,`fileAccessedTime`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DownloadDataEntity entity) {
                statement.bindString(1, entity.id);
                statement.bindString(2, entity.fileUri);
                // The boolean is stored as 1 or 0, and the readers treat any nonzero value as
                // true.
                statement.bindLong(3, entity.isDownloaded ? 1L : 0L);
                statement.bindLong(4, entity.fileAccessedTime);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<DownloadDataEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `DownloadData` SET `id` = ?,`fileUri` = ?,`isDownloadFinished` = ?,`fileAccessedTime` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DownloadDataEntity entity) {
                statement.bindString(1, entity.id);
                statement.bindString(2, entity.fileUri);
                statement.bindLong(3, entity.isDownloaded ? 1L : 0L);
                statement.bindLong(4, entity.fileAccessedTime);
                // The id is bound twice: position 1 sets it and position 5 finds the row, so for
                // id "a" the row keyed "a" keeps "a" and takes its other columns from the entity.
                statement.bindString(5, entity.id);
            }
        };
        this.markCompletedStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "UPDATE DownloadData SET isDownloadFinished = 1 WHERE id = ?";
            }
        };
        this.updateLastUsedStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "UPDATE DownloadData SET fileAccessedTime = ? WHERE id = ?";
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM DownloadData WHERE id = ?";
            }
        };
    }

    /**
     * Returns the rowid from the insert adapter; because of OR REPLACE, a duplicate id yields the
     * rowid of the replacing row.
     */
    @Override
    public final Object insert(DownloadDataEntity entity, Continuation continuation) {
        DownloadDataEntity dataEntity = entity;
        return CoroutinesRoom.execute(this.database, true, new Callable<Long>() {
            @Override
            public Long call() {
                database.beginTransaction();
                try {
                    long id = insertAdapter.insertAndReturnId(dataEntity);
                    database.setTransactionSuccessful();
                    return id;
                } finally {
                    // Ends the transaction on every path; if an exception skipped
                    // setTransactionSuccessful, the insert is rolled back.
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * All entities go in one transaction, and the rowids come back in list order; one failure
     * rolls back the whole list.
     */
    @Override
    public final Object insertAll(List<? extends DownloadDataEntity> list, Continuation<? super List<Long>> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() {
                database.beginTransaction();
                try {
                    List<Long> ids = insertAdapter.insertAndReturnIdsList(list);
                    database.setTransactionSuccessful();
                    return ids;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * The row count from handle is dropped, so an id with no row changes nothing and raises no
     * error.
     */
    @Override
    public final Object update(DownloadDataEntity entity, Continuation continuation) {
        DownloadDataEntity dataEntity = entity;
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    updateAdapter.handle(dataEntity);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * All updates share one transaction, so a failure partway through leaves none of them applied.
     */
    @Override
    public final Object updateAll(List<? extends DownloadDataEntity> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    updateAdapter.handleMultiple(list);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * The query is acquired and bound before the callable runs; the false flag means no
     * transaction is opened for this read.
     */
    @Override
    public final Object getFileInfo(String id, Continuation<? super DownloadDataEntity> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM DownloadData WHERE id = ?", 1);
        query.bindString(1, id);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<DownloadDataEntity>() {
            @Override
            public DownloadDataEntity call() {
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // A column missing from the table makes these lookups throw before any row is
                    // read.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int fileUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileUri");
                    int finishedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isDownloadFinished");
                    int accessedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileAccessedTime");
                    // An id with no row gives null rather than an exception.
                    if (!cursor.moveToFirst()) {
                        return null;
                    }
                    return new DownloadDataEntity(cursor.getString(idIndex), cursor.getString(fileUriIndex),
                            cursor.getInt(finishedIndex) != 0, cursor.getLong(accessedIndex));
                } finally {
                    cursor.close();
                    // The query is released after the cursor is closed, which hands this one-shot
                    // query back to Room.
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Sets isDownloadFinished to 1 for the id. The statement is bound before the transaction
     * opens, and an unknown id updates no rows without error.
     */
    @Override
    public final Object markCompleted(String id, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement statement = markCompletedStatement.acquire();
                statement.bindString(1, id);
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    // The statement is released last, after the transaction ends, so the next
                    // caller can acquire it once this one is finished.
                    markCompletedStatement.release(statement);
                }
            }
        }, continuation);
    }

    /**
     * The binding order follows the SQL: the time fills the SET placeholder at position 1 and the
     * id fills the WHERE placeholder at position 2.
     */
    @Override
    public final Object updateLastUsed(String id, long time, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement statement = updateLastUsedStatement.acquire();
                statement.bindLong(1, time);
                statement.bindString(2, id);
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    updateLastUsedStatement.release(statement);
                }
            }
        }, continuation);
    }

    /**
     * Deletes the row for the id, if there is one; a missing id affects no rows and the
     * transaction still commits.
     */
    @Override
    public final Object deleteFileInfo(String id, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement statement = deleteStatement.acquire();
                statement.bindString(1, id);
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public final Flow<List<DownloadDataEntity>> getAll() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM DownloadData", 0);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"DownloadData"}, new Callable<List<DownloadDataEntity>>() {
            @Override
            public List<DownloadDataEntity> call() {
                // Each run opens a new cursor on the same query and closes it at the end of that
                // run.
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int fileUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileUri");
                    int finishedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isDownloadFinished");
                    int accessedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileAccessedTime");
                    // The list is sized from the cursor's count; an empty table gives an empty
                    // list, not null.
                    List<DownloadDataEntity> list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        list.add(new DownloadDataEntity(cursor.getString(idIndex), cursor.getString(fileUriIndex),
                                cursor.getInt(finishedIndex) != 0, cursor.getLong(accessedIndex)));
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The same query serves every emission, so it is released only when the callable
                // is finalized, not after a single run.
                query.release();
            }
        });
    }
}
