/*
 * Implements talk resource data access on a Room database. Every read filters TalkResource rows by
 * talk id, and sometimes by session id, with view type 1. Writes go through the insert and update
 * adapters and two shared delete statements. Reactive reads return Flows that rerun their query
 * whenever the TalkResource table changes. Suspending operations run through
 * CoroutinesRoom.execute, and each write is wrapped in a transaction so a failure rolls back the
 * whole batch. hasAfterSessionResource is the only blocking call, and it must not run on a thread
 * that holds a suspending transaction.
 */
package unnamed;
import kotlinx.coroutines.flow.Flow;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class TalkResourceDao_Impl implements TalkResourceDao {

    @Override
    public final Object update(TalkResourceEntity data, Continuation continuation) {
        // The work is delegated to a callable given this DAO and the entity; the true flag makes
        // Room run it in a transaction.
        return CoroutinesRoom.execute(database, true, new UpdateTalkResourceCallable(this,
            data), continuation);
    }

    @Override
    public final Object updateAll(List<? extends TalkResourceEntity> data, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable() {
            @Override
            public final Object call() throws Exception {
                // All rows update in one transaction. If any update throws,
                // setTransactionSuccessful is skipped and endTransaction rolls every row back. A
                // row whose id matches nothing is left alone with no error.
                database.beginTransaction();
                try {
                    updateAdapter.handleMultiple(data);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Flow<List<TalkResourceEntity>> getTalkResources(String sessionId, String talkId) {
        // The statement is acquired and bound once per call. Every rerun of the flow reuses the
        // same bound statement, and it is released only when the callable is finalized.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
            "SELECT * from TalkResource where sessionId = ? and talkId = ? and viewType = 1", 2);
        // A null id binds SQL NULL, and since sessionId = NULL is never true, the flow emits empty
        // lists rather than matching rows with a null session.
        if (sessionId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, sessionId);
        }
        if (talkId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, talkId);
        }
        // The flow reruns the callable each time the TalkResource table is invalidated and emits a
        // fresh list; false means the read runs outside a transaction.
        return CoroutinesRoom.createFlow(database, false, new String[] { "TalkResource" }, new Callable() {
            @Override
            public final Object call() throws Exception {
                Cursor cursor = DBUtil.query(database, statement, false);
                ArrayList<TalkResourceEntity> list;
                try {
                    // Column positions are looked up by name on every run, so the order of SELECT
                    // * does not matter; a missing column throws IllegalArgumentException.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int materialIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "materialId");
                    int resourceTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "resourceType");
                    int talkIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "talkId");
                    int sessionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sessionId");
                    int talkResourceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "talkResourceId");
                    int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
                    int viewTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "viewType");
                    int downloadUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloadUrl");
                    int linkAddressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "linkAddress");
                    int topicIndex = CursorUtil.getColumnIndexOrThrow(cursor, "topic");
                    int extensionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "extension");
                    int visibilityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "visibilitySettings");
                    // Presized to the row count; no matches give an empty list, never null.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        String materialId = cursor.isNull(materialIdIndex) ? null : cursor.getString(materialIdIndex);
                        int resourceType = cursor.getInt(resourceTypeIndex);
                        String rowTalkId = cursor.isNull(talkIdIndex) ? null : cursor.getString(talkIdIndex);
                        String rowSessionId = cursor.isNull(sessionIdIndex) ? null : cursor.getString(sessionIdIndex);
                        String talkResourceId = cursor.isNull(talkResourceIdIndex) ? null : cursor.getString(talkResourceIdIndex);
                        String time = cursor.isNull(timeIndex) ? null : cursor.getString(timeIndex);
                        int viewType = cursor.getInt(viewTypeIndex);
                        String downloadUrl = cursor.isNull(downloadUrlIndex) ? null : cursor.getString(downloadUrlIndex);
                        String linkAddress = cursor.isNull(linkAddressIndex) ? null : cursor.getString(linkAddressIndex);
                        String topic = cursor.isNull(topicIndex) ? null : cursor.getString(topicIndex);
                        String extension = cursor.isNull(extensionIndex) ? null : cursor.getString(extensionIndex);
                        String visibilitySettings = cursor.isNull(visibilityIndex) ? null : cursor.getString(visibilityIndex);
                        list.add(new TalkResourceEntity(id, materialId, resourceType, rowTalkId, rowSessionId,
                            talkResourceId, time, viewType, downloadUrl, linkAddress, topic, extension,
                            visibilitySettings));
                    }
                } finally {
                    // The cursor is closed even if reading throws, but the statement stays bound
                    // for the next rerun.
                    cursor.close();
                }
                return list;
            }

            @Override
            public final void finalize() {
                // Returns the statement to Room's shared query pool; this happens only when the
                // garbage collector finalizes the callable, not when a collector stops.
                statement.release();
            }
        });
    }

    @Override
    public final boolean hasAfterSessionResource(String talkId) {
        // EXISTS yields a single 0 or 1 and stops at the first matching row; only rows whose
        // visibility setting equals AFTER_SESSION count.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("\n        SELECT EXISTS(\n            SELECT 1 from TalkResource \n                where talkId = ? \n                    and viewType = 1 \n                    and visibilitySettings = \"AFTER_SESSION\"\n        )", 1);
        if (talkId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, talkId);
        }
        // Throws IllegalStateException if the calling thread holds a suspending transaction;
        // otherwise the query runs directly on the caller's thread.
        database.assertNotSuspendingTransaction();
        boolean result = false;
        Cursor cursor = DBUtil.query(database, statement, false);
        try {
            // An empty cursor leaves the result false; otherwise 1 gives true and 0 gives false.
            if (cursor.moveToFirst()) {
                int value = cursor.getInt(0);
                result = value != 0;
            }
            return result;
        } finally {
            // Both cursor and statement are released here, because this statement is used only
            // once.
            cursor.close();
            statement.release();
        }
    }

    @Override
    public final Flow<Integer> countForTalk(String talkId) {
        // COUNT(*) always returns one row, with 0 when nothing matches, so the flow normally emits
        // a number rather than null.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) from TalkResource where talkId = ? and viewType = 1", 1);
        if (talkId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, talkId);
        }
        return CoroutinesRoom.createFlow(database, false, new String[] { "TalkResource" }, new Callable() {
            @Override
            public final Object call() throws Exception {
                Cursor cursor = DBUtil.query(database, statement, false);
                try {
                    // Null is returned only when the cursor has no row or the count column is
                    // NULL.
                    Integer value = null;
                    if (cursor.moveToFirst()) {
                        boolean nullValue = cursor.isNull(0);
                        if (!nullValue) {
                            value = Integer.valueOf(cursor.getInt(0));
                        }
                    }
                    return value;
                } finally {
                    cursor.close();
                }
            }
            @Override
            public final void finalize() {
                statement.release();
            }
        });
    }

    @Override
    public final Object insertAll(List<? extends TalkResourceEntity> data, Continuation<? super List<Long>> continuation) {
        // The adapter uses INSERT OR IGNORE, so a row that conflicts is skipped, and its position
        // in the returned id list holds -1.
        return CoroutinesRoom.execute(database, true, new Callable() {
            @Override
            public final Object call() throws Exception {
                // One transaction covers the batch, so an exception midway rolls back the rows
                // already inserted.
                database.beginTransaction();
                try {
                    List ids = insertAdapter.insertAndReturnIdsList(data);
                    database.setTransactionSuccessful();
                    return ids;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object existsForTalk(String talkId, Continuation<? super Boolean> continuation) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
            "SELECT EXISTS(SELECT 1 from TalkResource where talkId = ? and viewType = 1)", 1);
        if (talkId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, talkId);
        }
        CancellationSignal signal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, signal, new Callable() {
            @Override
            public final Object call() throws Exception {
                Cursor cursor = DBUtil.query(database, statement, false);
                try {
                    // Stays null only when there is no row or the value is NULL; EXISTS returns 0
                    // or 1, so the result is normally false or true.
                    Boolean result = null;
                    if (cursor.moveToFirst()) {
                        Integer value;
                        if (cursor.isNull(0)) {
                            value = null;
                        } else {
                            value = Integer.valueOf(cursor.getInt(0));
                        }
                        if (value != null) {
                            int intValue = value.intValue();
                            result = intValue != 0;
                        }
                    }
                    return result;
                } finally {
                    cursor.close();
                    // Unlike the flow queries, the statement is released right after this single
                    // use.
                    statement.release();
                }
            }

        }, continuation);
    }

    @Override
    public final Object deleteBySessionAndTalk(String sessionId, String talkId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable() {
            @Override
            public final Object call() throws Exception {
                // Takes the shared delete statement from its pool; the finally block below must
                // hand it back, even when the delete throws.
                SupportSQLiteStatement cmd =
                    deleteBySessionAndTalkQuery.acquire();
                // A null id binds SQL NULL, which matches no row, so the delete removes nothing.
                if (sessionId == null) {
                    cmd.bindNull(1);
                } else {
                    cmd.bindString(1, sessionId);
                }
                if (talkId == null) {
                    cmd.bindNull(2);
                } else {
                    cmd.bindString(2, talkId);
                }
                // The delete runs in its own transaction; setTransactionSuccessful is reached only
                // if executeUpdateDelete returns without throwing.
                database.beginTransaction();
                try {
                    cmd.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    // Released after the transaction ends, so the next delete can reuse the
                    // statement.
                    deleteBySessionAndTalkQuery.release(cmd);
                }
            }
        }, continuation);
    }

    @Override
    public final Object deleteBySession(String sessionId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable() {
            @Override
            public final Object call() throws Exception {
                // Same acquire, bind, execute and release sequence as the two-key delete, with
                // only the session id as parameter 1.
                SupportSQLiteStatement cmd =
                    deleteBySessionQuery.acquire();
                if (sessionId == null) {
                    cmd.bindNull(1);
                } else {
                    cmd.bindString(1, sessionId);
                }
                database.beginTransaction();
                try {
                    cmd.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteBySessionQuery.release(cmd);
                }
            }
        }, continuation);
    }

    @Override
    public final Object insert(TalkResourceEntity data, Continuation continuation) {
        return CoroutinesRoom.execute(database, true, new InsertCallable(this,
            data), continuation);
    }

    public final RoomDatabase database;
    /**
     * The adapters and shared statements are built in the constructor over the same database and
     * reused for every call.
     */
    public final TalkResourceInsertAdapter insertAdapter;
    public final TalkResourceUpdateAdapter updateAdapter;
    public final TalkResourceDeleteBySessionQuery deleteBySessionQuery;
    public final TalkResourceDeleteBySessionAndTalkQuery deleteBySessionAndTalkQuery;

    public TalkResourceDao_Impl(final RoomDatabase db) {
        this.database = db;
        this.insertAdapter = new TalkResourceInsertAdapter(db);
        this.updateAdapter = new TalkResourceUpdateAdapter(db);
        new TalkResourceDeleteAllQuery(db);
        this.deleteBySessionQuery = new TalkResourceDeleteBySessionQuery(db);
        this.deleteBySessionAndTalkQuery = new TalkResourceDeleteBySessionAndTalkQuery(db);
    }
}
