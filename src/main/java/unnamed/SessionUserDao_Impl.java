/*
 * Room data access for the SessionUser table. Inserts and updates go through the two entity
 * adapters, deletes through shared statements acquired and released per call, and the audience
 * lookup through a pooled query. Each suspending method runs through CoroutinesRoom.execute;
 * writes are marked transactional and the lookup is not. pushTag instead runs on the calling
 * thread, which must not be the main thread. Each write ends its transaction in finally and marks
 * it successful only after the statement completes, so a failing statement commits nothing.
 */
package unnamed;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.List;
import java.util.concurrent.Callable;

public final class SessionUserDao_Impl extends SessionUserDao {
    public final RoomDatabase database;
    public final SessionUserInsertAdapter insertAdapter;
    public final SessionUserUpdateAdapter updateAdapter;
    public final DeleteSessionByIdQuery deleteBySessionQuery;
    public final DeleteExpiredSessionsQuery deleteExpiredQuery;

    public SessionUserDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new SessionUserInsertAdapter(database);
        this.updateAdapter = new SessionUserUpdateAdapter(database);
        new DeleteAllSessionsQuery(database);
        this.deleteBySessionQuery = new DeleteSessionByIdQuery(database);
        this.deleteExpiredQuery = new DeleteExpiredSessionsQuery(database);
    }

    @Override
    public final Object insert(SessionUser sessionUser, Continuation continuation) {
        // Insert and update hand this DAO and the entity to their callables and run them through
        // the same coroutine executor as the other writes.
        return CoroutinesRoom.execute(this.database, true,
                new SessionUserInsertCallable(this, sessionUser), continuation);
    }

    @Override
    public final void pushTag(String sessionId) {
        // Room rejects this call on the main thread unless the database allows main-thread
        // queries.
        this.database.assertNotMainThread();
        SharedSQLiteStatement stmt = this.deleteBySessionQuery;
        SupportSQLiteStatement statement = stmt.acquire();
        // This binds without a null check, so sessionId must be non-null here, unlike the
        // suspending delete below.
        statement.bindString(1, sessionId);
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Releasing in finally returns the shared statement even when the delete throws, so
            // the next caller can reuse it.
            stmt.release(statement);
        }
    }

    @Override
    public final Object decodeSerializableTagged(String sessionId, Continuation<? super String> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "SELECT audienceId from SessionUser where sessionId = ? LIMIT 1", 1);
        if (sessionId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, sessionId);
        }
        // The signal lets the running query be cancelled when the calling coroutine is cancelled.
        CancellationSignal signal = new CancellationSignal();
        return CoroutinesRoom.execute(
                this.database, false, signal, new Callable() {
                    @Override
                    public final Object call() throws Exception {
                        Cursor cursor = DBUtil.query(database, query, false);
                        try {
                            // Returns null both when no row matches and when the matched
                            // audienceId is NULL; LIMIT 1 makes only the first row count when
                            // several share the sessionId.
                            String result = cursor.moveToFirst() && !cursor.isNull(0)
                                    ? cursor.getString(0) : null;
                            return result;
                        } finally {
                            // The cursor and the pooled query are released together here, so the
                            // query must not be used after this call returns.
                            cursor.close();
                            query.release();
                        }
                    }
                }, continuation);
    }

    @Override
    public final Object update(SessionUser sessionUser, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true,
                new SessionUserUpdateCallable(this, sessionUser), continuation);
    }

    @Override
    public final Object insertAll(List<? extends SessionUser> sessions, Continuation<? super List<Long>> continuation) {
        List sessionList = sessions;
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public final Object call() throws Exception {
                database.beginTransaction();
                try {
                    // Returns one row id per session in list order; under INSERT OR IGNORE, a
                    // session that conflicts with an existing row is skipped and its id is -1.
                    List ids = insertAdapter.insertAndReturnIdsList(sessionList);
                    database.setTransactionSuccessful();
                    return ids;
                } finally {
                    database.endTransaction();
                }
            }
        }, (Continuation) continuation);
    }

    @Override
    public final Object decodeLongSuspending(long expireTime, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public final Object call() throws Exception {
                // The statement is acquired inside the callable, so each run binds its own
                // expireTime before its transaction starts.
                SupportSQLiteStatement statement = deleteExpiredQuery.acquire();
                statement.bindLong(1, expireTime);
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteExpiredQuery.release(statement);
                }
            }
        }, (Continuation) continuation);
    }

    @Override
    public final Object decodeTaggedSuspending(String sessionId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public final Object call() throws Exception {
                SupportSQLiteStatement statement = deleteBySessionQuery.acquire();
                // A null sessionId is bound as NULL, and since sessionId = NULL is never true in
                // SQL, that deletes no rows.
                if (sessionId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, sessionId);
                }
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    SharedSQLiteStatement holder = deleteBySessionQuery;
                    holder.release(statement);
                }
            }
        }, (Continuation) continuation);
    }

    @Override
    public final Object updateAll(List<? extends SessionUser> sessions, Continuation<? super Unit> continuation) {
        List sessionList = sessions;
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public final Object call() throws Exception {
                database.beginTransaction();
                try {
                    // All updates share one transaction, so if any one throws, none of them are
                    // committed.
                    updateAdapter.handleMultiple(sessionList);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, (Continuation) continuation);
    }
}
