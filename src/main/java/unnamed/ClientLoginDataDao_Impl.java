/*
 * Implements the login-data DAO on a Room database. Reads run either as a Flow or as a blocking
 * EXISTS check. Writes go through CoroutinesRoom.execute, so they run off the caller's coroutine.
 * Each write callable opens a transaction, runs a shared adapter or statement built in the
 * constructor, marks success and ends the transaction in finally, so an exception rolls back
 * everything done in that call. The adapters and the delete statement are tied to the same
 * database passed to the constructor.
 */
package unnamed;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import kotlin.coroutines.Continuation;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ClientLoginDataDao_Impl extends ClientLoginDataDao {
    public final RoomDatabase database;
    public final LoginDataInsertionAdapter insertionAdapter;
    public final LoginDataUpdateAdapter updateAdapter;
    public final LoginDataDeleteByIdQuery deleteByIdQuery;

    /**
     * Maps every row of its query into a ClientLoginData. getAll hands it to createFlow, which
     * calls it again each time the ClientLoginData table is invalidated.
     */
    public final class QueryAllCallable implements Callable<List<ClientLoginData>> {
        public final RoomSQLiteQuery query;

        public QueryAllCallable(RoomSQLiteQuery query) {
            this.query = query;
        }

        /**
         * The same query serves every re-run of call, so it is released only when this callable is
         * garbage-collected, not after a single read.
         */
        @Override
        public final void finalize() {
            this.query.release();
        }

        @Override
        public final List<ClientLoginData> call() throws Exception {
            Cursor e = DBUtil.query(ClientLoginDataDao_Impl.this.database, this.query, false);
            try {
                // Columns are looked up by name, so their order in the table does not matter. A
                // missing column throws IllegalArgumentException before any row is read.
                int w = CursorUtil.getColumnIndexOrThrow(e, "zaid");
                int w2 = CursorUtil.getColumnIndexOrThrow(e, "orgLogoUrl");
                int w3 = CursorUtil.getColumnIndexOrThrow(e, "orgName");
                int w4 = CursorUtil.getColumnIndexOrThrow(e, "emailId");
                int w5 = CursorUtil.getColumnIndexOrThrow(e, "urlSuffix");
                // Sized from the row count; an empty table yields an empty list, not null.
                ArrayList<ClientLoginData> arrayList = new ArrayList<>(e.getCount());
                while (e.moveToNext()) {
                    // A NULL column becomes a null field rather than a default string.
                    String str = null;
                    String string = e.isNull(w) ? null : e.getString(w);
                    String string2 = e.isNull(w2) ? null : e.getString(w2);
                    String string3 = e.isNull(w3) ? null : e.getString(w3);
                    String string4 = e.isNull(w4) ? null : e.getString(w4);
                    if (!e.isNull(w5)) {
                        str = e.getString(w5);
                    }
                    arrayList.add(new ClientLoginData(string, string2, string3, string4, str));
                }
                return arrayList;
            } finally {
                // Closed in finally so the cursor is freed even if a row fails to map.
                e.close();
            }
        }
    }

    /**
     * Inserts the whole list in one transaction and returns the row ids in list order. Because of
     * INSERT OR IGNORE, a skipped row gets -1 from the insert instead of an exception.
     */
    public final class InsertAllCallable implements Callable<List<Long>> {
        public final List<? extends ClientLoginData> list;

        public InsertAllCallable(List<? extends ClientLoginData> list) {
            this.list = list;
        }

        @Override
        public final List<Long> call() throws Exception {
            ClientLoginDataDao_Impl.this.database.beginTransaction();
            try {
                List<Long> ids = ClientLoginDataDao_Impl.this.insertionAdapter.insertAndReturnIdsList(this.list);
                // Only reached when every insert succeeded; if insertAndReturnIdsList throws,
                // endTransaction rolls the whole batch back.
                ClientLoginDataDao_Impl.this.database.setTransactionSuccessful();
                return ids;
            } finally {
                ClientLoginDataDao_Impl.this.database.endTransaction();
            }
        }
    }

    /**
     * Deletes the ClientLoginData rows whose zaid equals the given value.
     */
    public final class DeleteByIdCallable implements Callable<Unit> {
        public final String zaid;

        public DeleteByIdCallable(String zaid) {
            this.zaid = zaid;
        }

        @Override
        public final Unit call() throws Exception {
            SupportSQLiteStatement statement = ClientLoginDataDao_Impl.this.deleteByIdQuery.acquire();
            String str = this.zaid;
            // A null zaid binds NULL, and since NULL = NULL is not true in SQL, the delete then
            // removes no rows.
            if (str == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, str);
            }
            ClientLoginDataDao_Impl.this.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                ClientLoginDataDao_Impl.this.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                // endTransaction runs before release, so the statement returns to the shared pool
                // only after the transaction closes, even if the delete throws.
                ClientLoginDataDao_Impl.this.database.endTransaction();
                ClientLoginDataDao_Impl.this.deleteByIdQuery.release(statement);
            }
        }
    }

    /**
     * Applies every entity in the list as an UPDATE matched by its own zaid, all in one
     * transaction. The changed-row count from handleMultiple is dropped.
     */
    public final class UpdateAllCallable implements Callable<Unit> {
        public final List<? extends ClientLoginData> list;

        public UpdateAllCallable(List<? extends ClientLoginData> list) {
            this.list = list;
        }

        @Override
        public final Unit call() throws Exception {
            ClientLoginDataDao_Impl.this.database.beginTransaction();
            try {
                // UPDATE OR ABORT throws on a constraint conflict, which skips
                // setTransactionSuccessful, so earlier updates in the same list are rolled back
                // too.
                ClientLoginDataDao_Impl.this.updateAdapter.handleMultiple(this.list);
                ClientLoginDataDao_Impl.this.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                ClientLoginDataDao_Impl.this.database.endTransaction();
            }
        }
    }

    /**
     * Runs TransactionCallable for this one entity; the true flag makes CoroutinesRoom wrap it in
     * a transaction.
     */
    @Override
    public final Object insert(ClientLoginData data, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new TransactionCallable(this, data), continuation);
    }

    @Override
    public final Flow<List<ClientLoginData>> getAll() {
        // The flow watches only the ClientLoginData table, so writes to other tables do not emit a
        // new list. The false flag means each read is not wrapped in a transaction.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"ClientLoginData"}, new QueryAllCallable(RoomSQLiteQuery.acquire("SELECT * from ClientLoginData", 0)));
    }

    @Override
    public final boolean isReady() {
        // Blocking check that at least one row exists. EXISTS yields 1 or 0, and an empty cursor
        // also gives false.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 from ClientLoginData)", 0);
        // Fails fast when the calling thread is inside a suspending Room transaction, where this
        // blocking query is not allowed.
        this.database.assertNotSuspendingTransaction();
        Cursor e = DBUtil.query(this.database, query, false);
        try {
            if (e.moveToFirst()) {
                if (e.getInt(0) != 0) {
                    return true;
                }
            }
            return false;
        } finally {
            e.close();
            // This query is acquired per call, so it is released here together with the cursor.
            query.release();
        }
    }

    @Override
    public final Object update(ClientLoginData data, Continuation continuation) {
        // Runs EntityInsertCallable for this one entity inside a Room transaction, off the calling
        // coroutine.
        return CoroutinesRoom.execute(this.database, true, new EntityInsertCallable(this, data), continuation);
    }

    /**
     * All adapters and statements share this database. SharedSQLiteStatement compiles its SQL on
     * first acquire, not here.
     */
    public ClientLoginDataDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new LoginDataInsertionAdapter(roomDatabase);
        this.updateAdapter = new LoginDataUpdateAdapter(roomDatabase);
        new LoginDataDeleteAllQuery(roomDatabase);
        this.deleteByIdQuery = new LoginDataDeleteByIdQuery(roomDatabase);
    }

    @Override
    public final Object insertAll(List<? extends ClientLoginData> list, Continuation<? super List<Long>> continuation) {
        // Suspends until InsertAllCallable finishes, then resumes with its id list.
        return CoroutinesRoom.execute(this.database, true, new InsertAllCallable(list), continuation);
    }

    @Override
    public final Object updateAll(List<? extends ClientLoginData> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new UpdateAllCallable(list), continuation);
    }

    @Override
    public final Object loadItem(String curPresenterID, Continuation<? super Unit> continuation) {
        // Deletes the ClientLoginData rows whose zaid equals curPresenterID, then resumes with
        // Unit.
        return CoroutinesRoom.execute(this.database, true, new DeleteByIdCallable(curPresenterID), continuation);
    }
}
