/*
 * Reads and writes the SessionPassword table, which holds a password per session id, through Room.
 * The constructor builds reusable insert, update and delete-by-session statements over one
 * RoomDatabase. Each suspend-style method wraps its work in a Callable that CoroutinesRoom.execute
 * runs for the given Continuation. Writes pass true so they run in a transaction context, and
 * reads pass a CancellationSignal. readSync is the one blocking read and must run off the main
 * thread. Every acquired query is closed and released in a finally block.
 */
package unnamed;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.List;
import java.util.concurrent.Callable;

public final class SessionPasswordDao_Impl extends SessionPasswordDao {
    public final RoomDatabase database;

    public final InsertAdapter insertAdapter;

    public final UpdateAdapter updateAdapter;

    public final DeleteBySessionStatement deleteBySessionStatement;

    /**
     * Every statement object is bound to this one database, so all methods share its connection
     * and transactions.
     */
    public SessionPasswordDao_Impl(RoomDatabase roomdatabase) {
        database = roomdatabase;
        insertAdapter = new InsertAdapter(roomdatabase);
        updateAdapter = new UpdateAdapter(roomdatabase);
        new DeleteAllStatement(roomdatabase);
        deleteBySessionStatement = new DeleteBySessionStatement(roomdatabase);
    }


    @Override
    public final Object insert(SessionPasswordEntity entity, Continuation continuation)
    {
        // Runs InsertAndReturnIdCallable with this DAO and the entity as a write on the database.
        return CoroutinesRoom.execute(database, true, new InsertAndReturnIdCallable(this, entity), continuation);
    }

    @Override
    public final Object hasKey(String s, Continuation<? super Boolean> continuation)
    {
        // EXISTS yields 1 when a row has this sessionId and 0 otherwise, giving true or false; a
        // null id is bound as NULL, and since = NULL never matches in SQL the answer is then
        // false.
        RoomSQLiteQuery roomsqlitequery = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 from SessionPassword where sessionId = ?)", 1);
        if (s == null)
        {
            roomsqlitequery.bindNull(1);
        } else
        {
            roomsqlitequery.bindString(1, s);
        }
        // The CancellationSignal lets cancelling the calling coroutine cancel the running query.
        CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, cancellationSignal, new Callable() {
            @Override
            public final Boolean call() throws Exception {
                Cursor cursor1 = DBUtil.query(database, roomsqlitequery, false);
                Boolean result;
                try {
                    // Stays null only when the cursor has no row or a NULL value, which an EXISTS
                    // query does not return.
                    result = null;
                    if (cursor1.moveToFirst())
                    {
                        Integer integer = null;
                        if (!cursor1.isNull(0))
                        {
                            integer = cursor1.getInt(0);
                        }
                        if (integer != null)
                        {
                            result = integer.intValue() != 0;
                        }
                    }
                }
                finally
                {
                    // The cursor is closed and the query released even when reading throws; a
                    // released query goes back to Room's pool and must not be used again.
                    cursor1.close();
                    roomsqlitequery.release();
                }
                return result;
            }
        }, continuation);
    }

    @Override
    public final Object insertAll(List<? extends SessionPasswordEntity> list, Continuation<? super List<Long>> continuation)
    {
        return CoroutinesRoom.execute(database, true, new Callable() {
            @Override
            public final List<Long> call() throws Exception {
                // One transaction covers the whole list: if any insert throws,
                // setTransactionSuccessful is skipped and endTransaction rolls back every row.
                database.beginTransaction();
                List<Long> list1;
                try {
                    // Returns one row id per entity, in list order.
                    list1 = insertAdapter.insertAndReturnIdsList(list);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return list1;
            }
        }, continuation);
    }

    @Override
    public final Object load(String s, Continuation<? super String> continuation)
    {
        // Resolves to the password of the first matching row, or null when no row matches or its
        // password is NULL.
        RoomSQLiteQuery roomsqlitequery = RoomSQLiteQuery.acquire("SELECT password from SessionPassword where sessionId = ?", 1);
        if (s == null)
        {
            roomsqlitequery.bindNull(1);
        } else
        {
            roomsqlitequery.bindString(1, s);
        }
        CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, cancellationSignal, new Callable() {
            @Override
            public final Object call() throws Exception {
                Cursor cursor = DBUtil.query(database, roomsqlitequery, false);
                try {
                    return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : null;
                } finally {
                    cursor.close();
                    roomsqlitequery.release();
                }
            }
        }, continuation);
    }

    @Override
    public final String readSync(String s)
    {
        RoomSQLiteQuery roomsqlitequery = RoomSQLiteQuery.acquire("SELECT password from SessionPassword where sessionId = ?", 1);
        // Unlike load, the id goes straight to bindString with no null branch, so callers pass a
        // non-null id.
        roomsqlitequery.bindString(1, s);
        // Room's assertNotMainThread fails when this blocking read is called on the main thread.
        database.assertNotMainThread();
        Cursor cursor = DBUtil.query(database, roomsqlitequery, false);
        try {
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : null;
        } finally {
            cursor.close();
            roomsqlitequery.release();
        }
    }

    @Override
    public final Object save(String s, Continuation<? super Unit> continuation)
    {
        return CoroutinesRoom.execute(database, true, new Callable() {
            @Override
            public final Object call() throws Exception {
                // The shared statement is acquired on each call and released in finally so later
                // calls can reuse the compiled delete.
                SupportSQLiteStatement supportsqlitestatement = deleteBySessionStatement.acquire();
                if (s == null)
                {
                    supportsqlitestatement.bindNull(1);
                } else
                {
                    supportsqlitestatement.bindString(1, s);
                }
                // Binding happens before the transaction starts; the delete commits only when
                // setTransactionSuccessful is reached.
                database.beginTransaction();
                try {
                    // Removes the rows whose sessionId equals s; save then resolves to Unit.
                    supportsqlitestatement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteBySessionStatement.release(supportsqlitestatement);
                }
            }
        }, continuation);
    }

    @Override
    public final Object updateAll(List<? extends SessionPasswordEntity> list, Continuation<? super Unit> continuation)
    {
        return CoroutinesRoom.execute(database, true, new Callable() {
            @Override
            public final Object call() throws Exception {
                database.beginTransaction();
                try {
                    // Updates every entity in the list inside one transaction, so a failure
                    // partway leaves none of them changed.
                    updateAdapter.handleMultiple(list);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object update(SessionPasswordEntity entity, Continuation continuation)
    {
        return CoroutinesRoom.execute(database, true, new Callable() {
            @Override
            public final Object call() throws Exception {
                database.beginTransaction();
                try {
                    // Same transaction pattern as updateAll, for a single entity.
                    updateAdapter.handle(entity);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }
}
