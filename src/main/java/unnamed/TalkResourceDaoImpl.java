package unnamed;
import androidx.room.RoomDatabase;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads count only rows with viewType 1, while deletes, inserts and updates ignore viewType. Every
 * query binds its placeholders in the same order they appear in its SQL.
 */
public final class TalkResourceDaoImpl implements TalkResourceDao {

    @Override
    public final Object updateTalkResource(Object data, Continuation continuation) {
        return bu0.c(database, new InsertCallable(this,
            (TalkResourceEntity)data), continuation);
    }

    @Override
    public final Object updateTalkResources(List<? extends TalkResourceEntity> data, Continuation<? super Unit> continuation) {
        // database.u() is reached only if f(data) returns normally for the whole list.
        // database.g() runs on every path, including a throw.
        return bu0.c(database, new Callable() {
            @Override
            public final Object call() throws Exception {
                database.c();
                try {
                    updateAdapter.f(data);
                    database.u();
                    return Unit.INSTANCE;
                } finally {
                    database.g();
                }
            }
        }, continuation);
    }

    @Override
    public final Flow2<List<TalkResourceEntity>> getTalkResources(String sessionId, String talkId) {
        // Placeholder 1 is sessionId and placeholder 2 is talkId, matching their order in the
        // WHERE clause.
        r25 statement = r25.i(
            "SELECT * from TalkResource where sessionId = ? and talkId = ? and viewType = 1", 2);
        if (sessionId == null) {
            statement.d0(1);
        } else {
            statement.q(1, sessionId);
        }
        if (talkId == null) {
            statement.d0(2);
        } else {
            statement.q(2, talkId);
        }
        return bu0.a(database, new String[] { "TalkResource" }, new Callable() {
            @Override
            public final Object call() throws Exception {
                // The cursor is closed in finally even if mapping a row throws. The statement is
                // kept across calls, and l() on it runs only from finalize.
                Cursor cursor = vv0.b(database, statement, false);
                ArrayList<TalkResourceEntity> list;
                try {
                    int idIndex = ka.k(cursor, "id");
                    int materialIdIndex = ka.k(cursor, "materialId");
                    int resourceTypeIndex = ka.k(cursor, "resourceType");
                    int talkIdIndex = ka.k(cursor, "talkId");
                    int sessionIdIndex = ka.k(cursor, "sessionId");
                    int talkResourceIdIndex = ka.k(cursor, "talkResourceId");
                    int timeIndex = ka.k(cursor, "time");
                    int viewTypeIndex = ka.k(cursor, "viewType");
                    int downloadUrlIndex = ka.k(cursor, "downloadUrl");
                    int linkAddressIndex = ka.k(cursor, "linkAddress");
                    int topicIndex = ka.k(cursor, "topic");
                    int extensionIndex = ka.k(cursor, "extension");
                    int visibilityIndex = ka.k(cursor, "visibilitySettings");
                    // Presized to the row count. An empty result gives an empty list, never null.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Text columns keep SQL NULL as null. The two int columns, resourceType
                        // and viewType, are read without a null check.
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
                    cursor.close();
                }
                return list;
            }

            @Override
            public final void finalize() {
                statement.l();
            }
        });
    }

    @Override
    public final boolean hasAfterSessionResource(String talkId) {
        // True only when some viewType 1 row for the talk has visibilitySettings "AFTER_SESSION".
        // Unlike the other reads, it runs directly on the calling thread and returns a plain
        // boolean.
        r25 statement = r25.i("\n        SELECT EXISTS(\n            SELECT 1 from TalkResource \n                where talkId = ? \n                    and viewType = 1 \n                    and visibilitySettings = \"AFTER_SESSION\"\n        )", 1);
        if (talkId == null) {
            statement.d0(1);
        } else {
            statement.q(1, talkId);
        }
        database.b();
        boolean result = false;
        Cursor cursor = vv0.b(database, statement, false);
        try {
            // EXISTS always yields exactly one row; the guard still falls back to false if none
            // comes back.
            if (cursor.moveToFirst()) {
                int value = cursor.getInt(0);
                result = value != 0;
            }
            return result;
        } finally {
            cursor.close();
            // l() runs here right after this single use, because this statement is not kept for
            // later calls.
            statement.l();
        }
    }

    @Override
    public final Flow2<Integer> countForTalk(String talkId) {
        r25 statement = r25.i("SELECT COUNT(*) from TalkResource where talkId = ? and viewType = 1", 1);
        if (talkId == null) {
            statement.d0(1);
        } else {
            statement.q(1, talkId);
        }
        return bu0.a(database, new String[] { "TalkResource" }, new Callable() {
            @Override
            public final Object call() throws Exception {
                Cursor cursor = vv0.b(database, statement, false);
                try {
                    Integer value = null;
                    // COUNT(*) always returns one non-null row, so the flow normally emits an
                    // integer, which is 0 when nothing matches. Null appears only if no row is
                    // read.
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
                statement.l();
            }
        });
    }

    @Override
    public final Object insertTalkResources(List<? extends TalkResourceEntity> data, Continuation<? super List<Long>> continuation) {
        return bu0.c(database, new Callable() {
            @Override
            public final Object call() throws Exception {
                database.c();
                try {
                    // The id list is returned only after database.u() has run. If insertAdapter.g
                    // throws, u() is skipped, but database.g() still runs.
                    List ids = insertAdapter.g(data);
                    database.u();
                    return ids;
                } finally {
                    database.g();
                }
            }
        }, continuation);
    }

    @Override
    public final Object existsForTalk(String talkId, Continuation<? super Boolean> continuation) {
        r25 statement = r25.i(
            "SELECT EXISTS(SELECT 1 from TalkResource where talkId = ? and viewType = 1)", 1);
        if (talkId == null) {
            statement.d0(1);
        } else {
            statement.q(1, talkId);
        }
        // A new signal is created for each call.
        CancellationSignal signal = new CancellationSignal();
        return bu0.b(database, signal, new Callable() {
            @Override
            public final Object call() throws Exception {
                Cursor cursor = vv0.b(database, statement, false);
                try {
                    // Stays null when no row comes back or the value is NULL; otherwise any
                    // non-zero value means true.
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
                    // l() runs in finally because this statement serves only one call.
                    statement.l();
                }
            }

        }, continuation);
    }

    @Override
    public final Object deleteBySessionAndTalk(String sessionId, String talkId, Continuation<? super Unit> continuation) {
        return bu0.c(database, new Callable() {
            @Override
            public final Object call() throws Exception {
                // Binding happens before the transaction block. sessionId goes to placeholder 1
                // and talkId to placeholder 2, as in the DELETE.
                e06 cmd =
                    deleteBySessionAndTalkQuery.a();
                if (sessionId == null) {
                    cmd.d0(1);
                } else {
                    cmd.q(1, sessionId);
                }
                if (talkId == null) {
                    cmd.d0(2);
                } else {
                    cmd.q(2, talkId);
                }
                database.c();
                try {
                    // The result of cmd.u() is ignored; database.u() is reached only if it returns
                    // normally.
                    cmd.u();
                    database.u();
                    return Unit.INSTANCE;
                } finally {
                    database.g();
                    // The command is passed back to c() on every path, including a failed delete.
                    deleteBySessionAndTalkQuery.c(cmd);
                }
            }
        }, continuation);
    }

    @Override
    public final Object deleteBySession(String sessionId, Continuation<? super Unit> continuation) {
        return bu0.c(database, new Callable() {
            @Override
            public final Object call() throws Exception {
                // Same pattern with one placeholder: bind, run inside the transaction block, then
                // pass the command back in finally.
                e06 cmd =
                    deleteBySessionQuery.a();
                if (sessionId == null) {
                    cmd.d0(1);
                } else {
                    cmd.q(1, sessionId);
                }
                database.c();
                try {
                    cmd.u();
                    database.u();
                    return Unit.INSTANCE;
                } finally {
                    database.g();
                    deleteBySessionQuery.c(cmd);
                }
            }
        }, continuation);
    }

    @Override
    public final Object insertTalkResource(Object data, Continuation continuation) {
        return bu0.c(database, new InsertCallable2(this,
            (TalkResourceEntity)data), continuation);
    }

    public final RoomDatabase database;
    public final TalkResourceInsertAdapter insertAdapter;
    public final TalkResourceUpdateAdapter updateAdapter;
    public final TalkResourceDeleteBySessionQuery deleteBySessionQuery;
    public final TalkResourceDeleteBySessionAndTalkQuery deleteBySessionAndTalkQuery;

    /**
     * Every adapter and query is built over the same db instance.
     */
    public TalkResourceDaoImpl(final RoomDatabase db) {
        this.database = db;
        this.insertAdapter = new TalkResourceInsertAdapter(db);
        this.updateAdapter = new TalkResourceUpdateAdapter(db);
        new TalkResourceDeleteAllQuery(db);
        this.deleteBySessionQuery = new TalkResourceDeleteBySessionQuery(db);
        this.deleteBySessionAndTalkQuery = new TalkResourceDeleteBySessionAndTalkQuery(db);
    }
}
