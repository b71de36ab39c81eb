/*
 * Keeps handout rows of the SessionMaterial table in a Room database and reads them back for a
 * session's talk. The constructor builds the insert and update adapters and the shared delete
 * statements once, from the one RoomDatabase. Each suspend method wraps its work in a Callable
 * that CoroutinesRoom.execute runs with the caller's continuation, and single inserts go through
 * SessionMaterialInsertCallable, which reaches back into this object's public database and insert
 * adapter fields. Deletes acquire a shared statement, bind it, run it inside a transaction and
 * then release it. The observing query is bound once and reused by every re-run of its flow.
 */
package unnamed;
import kotlinx.coroutines.flow.Flow;
import androidx.room.EntityInsertionAdapter;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the SessionMaterial table. Every write runs through CoroutinesRoom.execute inside
 * its own transaction. Reads come back as a Flow that re-queries on table changes.
 */
public final class SessionMaterialDao_Impl implements SessionMaterialDao {
    /**
     * The database behind every adapter, statement and callable here; it is public because
     * SessionMaterialInsertCallable opens its transaction on it directly.
     */
    public final RoomDatabase __db;
    /**
     * Shared by insertAll and, through its public field, by SessionMaterialInsertCallable for
     * single inserts, so both follow the same INSERT OR IGNORE rule.
     */
    public final SessionMaterialInsertAdapter __insertAdapterOfSessionMaterial;
    /**
     * Used by updateAll to run one UPDATE per entity of the list.
     */
    public final SessionMaterialUpdateAdapter __updateAdapterOfSessionMaterial;
    /**
     * A shared statement that deleteBySessionId acquires before each delete and releases
     * afterwards, so calls reuse one compiled DELETE.
     */
    public final DeleteSessionMaterialBySessionQuery deleteSessionMaterialBySessionQuery;
    /**
     * Runs the two-key DELETE that updateDetails binds with the session id first and the talk id
     * second.
     */
    public final DeleteSessionMaterialBySessionAndTalkQuery deleteSessionMaterialBySessionandTalkQuery;

    /**
     * Each adapter and statement is created once here and tied to the same database, so every
     * method below works on the same connection pool.
     */
    public SessionMaterialDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfSessionMaterial = new SessionMaterialInsertAdapter(__db);
        this.__updateAdapterOfSessionMaterial = new SessionMaterialUpdateAdapter(__db);
        new DeleteAllSessionMaterialQuery(__db);
        this.deleteSessionMaterialBySessionQuery = new DeleteSessionMaterialBySessionQuery(__db);
        this.deleteSessionMaterialBySessionandTalkQuery = new DeleteSessionMaterialBySessionAndTalkQuery(__db);
    }

    /**
     * Returns the new row id as a Long once the coroutine resumes; because the adapter uses INSERT
     * OR IGNORE, an id already in the table leaves that row unchanged.
     */
    @Override
    public final Object insert(SessionMaterial2 sessionMaterial, Continuation continuation) {
        // Passing true tells CoroutinesRoom that this work writes inside a transaction; the
        // callable still begins and ends that transaction itself.
        return CoroutinesRoom.execute(this.__db, true, new SessionMaterialInsertCallable(this, sessionMaterial), continuation);
    }

    /**
     * An empty list still opens and commits a transaction and returns an empty id list. With a
     * list [a, b] where b's id is already stored, only a is written, and b's slot gets -1, as
     * Android's insert returns for a row it did not add.
     */
    @Override
    public final Object insertAll(final List<? extends SessionMaterial2> sessionMaterial, Continuation<? super List<Long>> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                SessionMaterialDao_Impl.this.__db.beginTransaction();
                try {
                    // The returned ids follow the order of the input list.
                    List<Long> result = SessionMaterialDao_Impl.this.__insertAdapterOfSessionMaterial.insertAndReturnIdsList(sessionMaterial);
                    // This is only reached if every insert returned. On an exception the finally
                    // block ends the transaction without it, which rolls the whole batch back.
                    SessionMaterialDao_Impl.this.__db.setTransactionSuccessful();
                    // The value is returned only after setTransactionSuccessful, and the finally
                    // block then commits it through endTransaction.
                    return result;
                } finally {
                    // This runs in finally so the transaction is closed on both success and
                    // failure.
                    SessionMaterialDao_Impl.this.__db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Hands the one entity to an InsertTransaction callable and returns whatever
     * CoroutinesRoom.execute returns for it.
     */
    @Override
    public final Object update(SessionMaterial2 sessionMaterial, Continuation continuation) {
        return CoroutinesRoom.execute(this.__db, true, new InsertTransaction(this, sessionMaterial), continuation);
    }

    /**
     * The whole list shares one transaction, so if an entity makes its UPDATE OR ABORT fail, the
     * entities before it are rolled back as well.
     */
    @Override
    public final Object updateAll(final List<? extends SessionMaterial2> sessionMaterial, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SessionMaterialDao_Impl.this.__db.beginTransaction();
                try {
                    // Rows are matched by id. An entity whose id is not in the table changes
                    // nothing and raises no error.
                    SessionMaterialDao_Impl.this.__updateAdapterOfSessionMaterial.handleMultiple(sessionMaterial);
                    // Reached only after handleMultiple has run the update for every entity in the
                    // list.
                    SessionMaterialDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SessionMaterialDao_Impl.this.__db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Removes every material of the session, across all of its talks and whatever its viewType. A
     * null id binds NULL, which matches no row, so nothing is deleted.
     */
    @Override
    public final Object deleteBySessionId(final String sessionId, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The shared statement must be released in the finally block, or later calls
                // cannot reuse it.
                SupportSQLiteStatement stmt = SessionMaterialDao_Impl.this.deleteSessionMaterialBySessionQuery.acquire();
                // The id is null-checked first, because bindString cannot take null and NULL must
                // be bound with bindNull.
                String str = sessionId;
                if (str == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, str);
                }
                // Parameters are bound before the transaction starts, so a binding failure never
                // leaves a transaction open.
                SessionMaterialDao_Impl.this.__db.beginTransaction();
                try {
                    // The number of rows deleted is returned by this call but not used, so
                    // deleting from an empty table still succeeds.
                    stmt.executeUpdateDelete();
                    SessionMaterialDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SessionMaterialDao_Impl.this.__db.endTransaction();
                    // The statement is released only after endTransaction, once it is no longer in
                    // use.
                    SessionMaterialDao_Impl.this.deleteSessionMaterialBySessionQuery.release(stmt);
                }
            }
        }, $completion);
    }

    /**
     * Deletes only rows matching both ids and writes nothing new. For session S with talks T1 and
     * T2, calling this with S and T1 removes T1's rows and keeps T2's, where deleteBySessionId(S)
     * would remove both.
     */
    @Override
    public final Object updateDetails(final String sessionId, final String talkId, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Parameter 1 is the session id and parameter 2 the talk id, in the order the
                // WHERE clause lists them.
                SupportSQLiteStatement stmt = SessionMaterialDao_Impl.this.deleteSessionMaterialBySessionandTalkQuery.acquire();
                String str = sessionId;
                if (str == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, str);
                }
                String str2 = talkId;
                if (str2 == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, str2);
                }
                // As in deleteBySessionId, both ids are bound before the transaction opens, so a
                // failure while binding leaves no transaction to close.
                SessionMaterialDao_Impl.this.__db.beginTransaction();
                try {
                    stmt.executeUpdateDelete();
                    SessionMaterialDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SessionMaterialDao_Impl.this.__db.endTransaction();
                    SessionMaterialDao_Impl.this.deleteSessionMaterialBySessionandTalkQuery.release(stmt);
                }
            }
        }, $completion);
    }

    /**
     * The ids are fixed into the statement when the flow is made; watching another session or talk
     * needs a new call and a new flow.
     */
    @Override
    public final Flow<List<SessionMaterial2>> observeBySessionId(String sessionId, String talkId) {
        // Despite the method name, this filters on talkId too and keeps only rows with viewType =
        // 1.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from SessionMaterial where sessionId = ? and talkId = ? and viewType = 1", 2);
        // A null id binds NULL, which matches no row, so the flow emits empty lists.
        if (sessionId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, sessionId);
        }
        if (talkId == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, talkId);
        }
        // The callable re-runs every time the SessionMaterial table is invalidated, and each run
        // emits a freshly built list.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"SessionMaterial"}, new Callable<List<SessionMaterial2>>() {
            // Passing false to createFlow means these reads run outside a transaction; the table
            // name array is what ties re-runs to writes on SessionMaterial.
            @Override
            public List<SessionMaterial2> call() throws Exception {
                Cursor _cursor = DBUtil.query(SessionMaterialDao_Impl.this.__db, _statement, false);
                try {
                    // Column indexes are looked up by name on each run. A renamed or missing
                    // column throws IllegalArgumentException here.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
                    int _cursorIndexOfTalkId = CursorUtil.getColumnIndexOrThrow(_cursor, "talkId");
                    int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "viewType");
                    int _cursorIndexOfMaterialId = CursorUtil.getColumnIndexOrThrow(_cursor, "materialId");
                    int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceType");
                    int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
                    int _cursorIndexOfLinkAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "linkAddress");
                    int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
                    int _cursorIndexOfTopic = CursorUtil.getColumnIndexOrThrow(_cursor, "topic");
                    // The list is pre-sized to the row count.
                    List<SessionMaterial2> _result = new ArrayList<>(_cursor.getCount());
                    // The cursor starts before the first row, so an empty result skips the loop
                    // and the flow emits an empty list.
                    while (_cursor.moveToNext()) {
                        // Topic starts as null and is set only when its column holds a value,
                        // which gives the same result as the conditional reads of the other text
                        // columns.
                        String _tmpTopic = null;
                        String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
                        String _tmpSessionId = _cursor.isNull(_cursorIndexOfSessionId) ? null : _cursor.getString(_cursorIndexOfSessionId);
                        String _tmpTalkId = _cursor.isNull(_cursorIndexOfTalkId) ? null : _cursor.getString(_cursorIndexOfTalkId);
                        String _tmpTime = _cursor.isNull(_cursorIndexOfTime) ? null : _cursor.getString(_cursorIndexOfTime);
                        // viewType and resourceType are read with getInt and no null check, unlike
                        // the string columns.
                        int _tmpViewType = _cursor.getInt(_cursorIndexOfViewType);
                        String _tmpMaterialId = _cursor.isNull(_cursorIndexOfMaterialId) ? null : _cursor.getString(_cursorIndexOfMaterialId);
                        int _tmpResourceType = _cursor.getInt(_cursorIndexOfResourceType);
                        String _tmpDownloadUrl = _cursor.isNull(_cursorIndexOfDownloadUrl) ? null : _cursor.getString(_cursorIndexOfDownloadUrl);
                        String _tmpLinkAddress = _cursor.isNull(_cursorIndexOfLinkAddress) ? null : _cursor.getString(_cursorIndexOfLinkAddress);
                        String _tmpExtension = _cursor.isNull(_cursorIndexOfExtension) ? null : _cursor.getString(_cursorIndexOfExtension);
                        if (!_cursor.isNull(_cursorIndexOfTopic)) {
                            _tmpTopic = _cursor.getString(_cursorIndexOfTopic);
                        }
                        // Arguments follow SessionMaterial2's declared order. id, sessionId,
                        // talkId and time are non-null in that Kotlin class, so a NULL in any of
                        // those columns makes this constructor throw a NullPointerException, and
                        // that run of the flow fails.
                        _result.add(new SessionMaterial2(_tmpId, _tmpSessionId, _tmpTalkId, _tmpTime, _tmpViewType, _tmpMaterialId, _tmpResourceType, _tmpDownloadUrl, _tmpLinkAddress, _tmpExtension, _tmpTopic));
                    }
                    return _result;
                } finally {
                    // The cursor is closed on every run, even when mapping a row throws.
                    _cursor.close();
                }
            }

            // The query is released only when this callable is collected, not after each run,
            // because every re-run of the flow binds nothing new and reuses the same statement.
            @Override
            public final void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * INSERT OR IGNORE keeps an existing row unchanged instead of overwriting it.
     */
    public static final class SessionMaterialInsertAdapter extends EntityInsertionAdapter {
        /**
         * The column order here fixes the parameter numbers 1 to 11 that bind fills in.
         */
        @Override
        public final String createQuery() {
            return "INSERT OR IGNORE INTO `SessionMaterial` (`id`,`sessionId`,`talkId`,`time`,`viewType`,`materialId`,`resourceType`,`downloadUrl`,`linkAddress`,`extension`,`topic`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
        }

        public SessionMaterialInsertAdapter(RoomDatabase db2) {
            super(db2);
        }

        /**
         * Each text field gets bindString when it has a value and bindNull otherwise; the two ints
         * are widened with bindLong. The number of each bind matches the column's position in
         * createQuery.
         */
        @Override
        public final void bind(SupportSQLiteStatement statement, Object o) {
            SessionMaterial2 entity = (SessionMaterial2) o;
            if (entity.id == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, entity.id);
            }
            if (entity.sessionId == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, entity.sessionId);
            }
            if (entity.talkId == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, entity.talkId);
            }
            if (entity.time == null) {
                statement.bindNull(4);
            } else {
                statement.bindString(4, entity.time);
            }
            // observeBySessionId emits only rows whose viewType is 1, so rows stored with any
            // other value are kept in the table but never appear in that flow.
            statement.bindLong(5, entity.viewType);
            if (entity.materialId == null) {
                statement.bindNull(6);
            } else {
                statement.bindString(6, entity.materialId);
            }
            statement.bindLong(7, entity.resourceType);
            if (entity.downloadUrl == null) {
                statement.bindNull(8);
            } else {
                statement.bindString(8, entity.downloadUrl);
            }
            if (entity.linkAddress == null) {
                statement.bindNull(9);
            } else {
                statement.bindString(9, entity.linkAddress);
            }
            if (entity.extension == null) {
                statement.bindNull(10);
            } else {
                statement.bindString(10, entity.extension);
            }
            if (entity.topic == null) {
                statement.bindNull(11);
            } else {
                statement.bindString(11, entity.topic);
            }
        }
    }

    /**
     * The query has 12 parameters: 11 SET values plus id again in the WHERE clause. Because id is
     * also SET to the same value, a matched row keeps its key.
     */
    public static final class SessionMaterialUpdateAdapter extends EntityDeletionOrUpdateAdapter {
        /**
         * UPDATE OR ABORT throws on a constraint violation, which rolls back the transaction that
         * update or updateAll opened.
         */
        @Override
        public final String createQuery() {
            return "UPDATE OR ABORT `SessionMaterial` SET `id` = ?,`sessionId` = ?,`talkId` = ?,`time` = ?,`viewType` = ?,`materialId` = ?,`resourceType` = ?,`downloadUrl` = ?,`linkAddress` = ?,`extension` = ?,`topic` = ? WHERE `id` = ?";
        }

        public SessionMaterialUpdateAdapter(RoomDatabase db2) {
            super(db2);
        }

        /**
         * Parameters 1 to 11 are bound in the same order as in the insert adapter; parameter 12 is
         * the key for the WHERE clause.
         */
        @Override
        public final void bind(SupportSQLiteStatement statement, Object o) {
            SessionMaterial2 entity = (SessionMaterial2) o;
            if (entity.id == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, entity.id);
            }
            if (entity.sessionId == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, entity.sessionId);
            }
            if (entity.talkId == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, entity.talkId);
            }
            if (entity.time == null) {
                statement.bindNull(4);
            } else {
                statement.bindString(4, entity.time);
            }
            statement.bindLong(5, entity.viewType);
            if (entity.materialId == null) {
                statement.bindNull(6);
            } else {
                statement.bindString(6, entity.materialId);
            }
            statement.bindLong(7, entity.resourceType);
            if (entity.downloadUrl == null) {
                statement.bindNull(8);
            } else {
                statement.bindString(8, entity.downloadUrl);
            }
            if (entity.linkAddress == null) {
                statement.bindNull(9);
            } else {
                statement.bindString(9, entity.linkAddress);
            }
            if (entity.extension == null) {
                statement.bindNull(10);
            } else {
                statement.bindString(10, entity.extension);
            }
            if (entity.topic == null) {
                statement.bindNull(11);
            } else {
                statement.bindString(11, entity.topic);
            }
            // the id is bound again for the WHERE clause
            if (entity.id == null) {
                statement.bindNull(12);
            } else {
                statement.bindString(12, entity.id);
            }
        }
    }

    /**
     * Deletes every row, with no filter.
     */
    public static final class DeleteAllSessionMaterialQuery extends SharedSQLiteStatement {
        public DeleteAllSessionMaterialQuery(RoomDatabase __db) {
            super(__db);
        }

        @Override
        public final String createQuery() {
            return "DELETE from SessionMaterial";
        }
    }

    /**
     * Takes one parameter, the session id, which deleteBySessionId binds; it matches rows of every
     * talk in that session.
     */
    public static final class DeleteSessionMaterialBySessionQuery extends SharedSQLiteStatement {
        public DeleteSessionMaterialBySessionQuery(RoomDatabase __db) {
            super(__db);
        }

        @Override
        public final String createQuery() {
            return "DELETE from SessionMaterial where sessionId = ?";
        }
    }

    /**
     * Takes two parameters, session id then talk id, which updateDetails binds in that order; a
     * row must match both to be deleted.
     */
    public static final class DeleteSessionMaterialBySessionAndTalkQuery extends SharedSQLiteStatement {
        public DeleteSessionMaterialBySessionAndTalkQuery(RoomDatabase __db) {
            super(__db);
        }

        @Override
        public final String createQuery() {
            return "DELETE from SessionMaterial where sessionId = ? and  talkId = ?";
        }
    }
}
