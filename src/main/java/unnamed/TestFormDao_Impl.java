/*
 * Implements TestFormDao's reads and writes on the TestForm table through a Room database.
 * Blocking methods run on the caller's thread after Room's check against an open suspending
 * transaction. The suspend-style methods pass a Callable and the caller's Continuation to
 * CoroutinesRoom.execute. The observe methods return a Flow that re-runs its query whenever
 * TestForm is invalidated. Each write runs between beginTransaction and endTransaction, with
 * setTransactionSuccessful last, so an exception rolls it back. Pooled statements and queries are
 * handed back in finally blocks.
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

import java.util.concurrent.Callable;

public final class TestFormDao_Impl extends TestFormDao {
    /**
     * Each delete method acquires the shared statement and releases it in finally, so the compiled
     * statement can be reused by later calls.
     */
    public final DeleteByTalkAndSessionStatement deleteByTalkAndSessionStatement;
    public final DeleteTestFormsBySessionStatement deleteBySessionStatement;
    public final RoomDatabase database;
    public final TestFormInsertAdapter insertAdapter;
    public final TestFormInsertOrReplaceAdapter insertOrReplaceAdapter;
    public final TestFormUpdateAdapter updateAdapter;

    /**
     * All adapters and statements are bound to the one database passed in, which also runs every
     * transaction here.
     */
    public TestFormDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new TestFormInsertAdapter(roomDatabase);
        this.insertOrReplaceAdapter = new TestFormInsertOrReplaceAdapter(roomDatabase);
        this.updateAdapter = new TestFormUpdateAdapter(roomDatabase);
        // Created but not kept
        new DeleteAllTestFormsStatement(roomDatabase);
        this.deleteByTalkAndSessionStatement = new DeleteByTalkAndSessionStatement(roomDatabase);
        this.deleteBySessionStatement = new DeleteTestFormsBySessionStatement(roomDatabase);
    }

    /**
     * Rewrites all four columns of the row whose testUniqueId equals the entity's.
     */
    @Override
    public final void update(TestFormEntity entity) {
        // Room check that this blocking call is not made from inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handle binds the entity and runs the UPDATE. If no row has that testUniqueId,
            // nothing changes and no error is raised.
            this.updateAdapter.handle(entity);
            // If this line is skipped, endTransaction rolls the update back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final TestFormEntity findTestForm(String talkId, String sessionId) {
        // Pooled query sized for two arguments. Binding indexes start at 1, and the query goes
        // back to the pool in the finally block.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * from TestForm where talkId = ? and sessionId = ? LIMIT 1", 2);
        // A null argument binds SQL NULL, and "talkId = NULL" is never true, so a null talkId or
        // sessionId finds no row.
        if (talkId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, talkId);
        }
        if (sessionId == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, sessionId);
        }
        this.database.assertNotSuspendingTransaction();
        String formResponse = null;
        // false means the cursor is read directly rather than copied first.
        Cursor query = DBUtil.query(this.database, acquire, false);
        try {
            // Columns are looked up by name, not by SELECT * order, and a missing column throws at
            // once.
            int testUniqueIdIndex = CursorUtil.getColumnIndexOrThrow(query, "testUniqueId");
            int talkIdIndex = CursorUtil.getColumnIndexOrThrow(query, "talkId");
            int sessionIdIndex = CursorUtil.getColumnIndexOrThrow(query, "sessionId");
            int formResponseIndex = CursorUtil.getColumnIndexOrThrow(query, "formResponse");
            TestFormEntity testFormEntity = null;
            // Only the first row is read. When no row matches, the method returns null.
            if (query.moveToFirst()) {
                String rowTestUniqueId = query.isNull(testUniqueIdIndex) ? null : query.getString(testUniqueIdIndex);
                String rowTalkId = query.isNull(talkIdIndex) ? null : query.getString(talkIdIndex);
                String rowSessionId = query.isNull(sessionIdIndex) ? null : query.getString(sessionIdIndex);
                // SQL NULL maps to Java null for every column. formResponse stays null unless the
                // column holds a value.
                if (!query.isNull(formResponseIndex)) {
                    formResponse = query.getString(formResponseIndex);
                }
                testFormEntity = new TestFormEntity(rowTestUniqueId, rowTalkId, rowSessionId, formResponse);
            }
            return testFormEntity;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public final TestFormEntity findTestFormById(String talkId, String sessionId, String testUniqueId) {
        // Same flow as findTestForm, with testUniqueId added as a third filter bound at index 3.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * from TestForm where talkId = ? and sessionId = ? and testUniqueId = ? LIMIT 1", 3);
        if (talkId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, talkId);
        }
        if (sessionId == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, sessionId);
        }
        if (testUniqueId == null) {
            acquire.bindNull(3);
        } else {
            acquire.bindString(3, testUniqueId);
        }
        this.database.assertNotSuspendingTransaction();
        String formResponse = null;
        Cursor query = DBUtil.query(this.database, acquire, false);
        try {
            int testUniqueIdIndex = CursorUtil.getColumnIndexOrThrow(query, "testUniqueId");
            int talkIdIndex = CursorUtil.getColumnIndexOrThrow(query, "talkId");
            int sessionIdIndex = CursorUtil.getColumnIndexOrThrow(query, "sessionId");
            int formResponseIndex = CursorUtil.getColumnIndexOrThrow(query, "formResponse");
            TestFormEntity testFormEntity = null;
            if (query.moveToFirst()) {
                // The parameters are overwritten with the row's values. The WHERE clause already
                // matched them, so they hold equal strings.
                testUniqueId = query.isNull(testUniqueIdIndex) ? null : query.getString(testUniqueIdIndex);
                talkId = query.isNull(talkIdIndex) ? null : query.getString(talkIdIndex);
                String rowSessionId = query.isNull(sessionIdIndex) ? null : query.getString(sessionIdIndex);
                if (!query.isNull(formResponseIndex)) {
                    formResponse = query.getString(formResponseIndex);
                }
                testFormEntity = new TestFormEntity(testUniqueId, talkId, rowSessionId, formResponse);
            }
            return testFormEntity;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public final Flow<TestFormEntity> observeTestForms(String talkId, String sessionId) {
        // The query is bound once here and reused on every re-run of the flow. It is not released
        // after each run.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * from TestForm where talkId = ? and sessionId = ?", 2);
        if (talkId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, talkId);
        }
        if (sessionId == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, sessionId);
        }
        Callable<TestFormEntity> callable = new Callable<TestFormEntity>() {
            @Override
            public TestFormEntity call() throws Exception {
                TestFormEntity testFormEntity;
                TestFormDao_Impl roomDb = TestFormDao_Impl.this;
                RoomSQLiteQuery sqLiteQuery = acquire;
                String formResponse = null;
                // Each emission runs this body: the first matching row, or null when none exists.
                Cursor cursor = DBUtil.query(roomDb.database, sqLiteQuery, false);
                try {
                    int testUniqueIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "testUniqueId");
                    int talkIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "talkId");
                    int sessionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sessionId");
                    int formResponseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "formResponse");
                    if (cursor.moveToFirst()) {
                        String rowTestUniqueId = cursor.isNull(testUniqueIdIndex) ? null : cursor.getString(testUniqueIdIndex);
                        String rowTalkId = cursor.isNull(talkIdIndex) ? null : cursor.getString(talkIdIndex);
                        String rowSessionId = cursor.isNull(sessionIdIndex) ? null : cursor.getString(sessionIdIndex);
                        if (!cursor.isNull(formResponseIndex)) {
                            formResponse = cursor.getString(formResponseIndex);
                        }
                        testFormEntity = new TestFormEntity(rowTestUniqueId, rowTalkId, rowSessionId, formResponse);
                    } else {
                        testFormEntity = null;
                    }
                    return testFormEntity;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public final void finalize() {
                acquire.release();
            }
        };
        // false means the query runs outside a transaction. The table list tells Room which table
        // changes trigger a new emission.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"TestForm"}, callable);
    }

    @Override
    public final Flow<TestFormEntity> observeTestFormById(String talkId, String sessionId, String testUniqueId) {
        // Same as observeTestForms, with testUniqueId as a third filter, so it emits only that
        // form or null.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * from TestForm where talkId = ? and sessionId = ? and testUniqueId = ?", 3);
        if (talkId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, talkId);
        }
        if (sessionId == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, sessionId);
        }
        if (testUniqueId == null) {
            acquire.bindNull(3);
        } else {
            acquire.bindString(3, testUniqueId);
        }
        Callable<TestFormEntity> callable = new Callable<TestFormEntity>() {
            @Override
            public TestFormEntity call() throws Exception {
                TestFormEntity testFormEntity;
                TestFormDao_Impl roomDb = TestFormDao_Impl.this;
                RoomSQLiteQuery sqLiteQuery = acquire;
                String formResponse = null;
                Cursor cursor = DBUtil.query(roomDb.database, sqLiteQuery, false);
                try {
                    int testUniqueIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "testUniqueId");
                    int talkIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "talkId");
                    int sessionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sessionId");
                    int formResponseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "formResponse");
                    if (cursor.moveToFirst()) {
                        String rowTestUniqueId = cursor.isNull(testUniqueIdIndex) ? null : cursor.getString(testUniqueIdIndex);
                        String rowTalkId = cursor.isNull(talkIdIndex) ? null : cursor.getString(talkIdIndex);
                        String rowSessionId = cursor.isNull(sessionIdIndex) ? null : cursor.getString(sessionIdIndex);
                        if (!cursor.isNull(formResponseIndex)) {
                            formResponse = cursor.getString(formResponseIndex);
                        }
                        testFormEntity = new TestFormEntity(rowTestUniqueId, rowTalkId, rowSessionId, formResponse);
                    } else {
                        testFormEntity = null;
                    }
                    return testFormEntity;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public final void finalize() {
                acquire.release();
            }
        };
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"TestForm"}, callable);
    }

    @Override
    public final long insertAndReturnId(TestFormEntity entity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The adapter uses INSERT OR IGNORE. On success it returns the new row id; when a
            // conflict makes SQLite skip the row, Android's executeInsert returns -1.
            long insertAndReturnId = this.insertAdapter.insertAndReturnId(entity);
            this.database.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final Object deleteTalkTests(final String sessionId, Continuation<? super Unit> continuation) {
        // Deletes every form in the session, whatever its talkId. true asks Room to run the
        // Callable as a transaction. The returned Object is the suspend result or a suspension
        // marker.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement statement = TestFormDao_Impl.this.deleteBySessionStatement.acquire();
                String sessionIdLocal = sessionId;
                // A null sessionId binds NULL, which matches no rows, so nothing is deleted.
                if (sessionIdLocal == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, sessionIdLocal);
                }
                TestFormDao_Impl.this.database.beginTransaction();
                try {
                    // The number of deleted rows is discarded. Deleting zero rows still commits.
                    statement.executeUpdateDelete();
                    TestFormDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // endTransaction runs before release, so the statement is handed back only
                    // after the commit or rollback.
                    TestFormDao_Impl.this.database.endTransaction();
                    TestFormDao_Impl.this.deleteBySessionStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public final Object deleteTestForm(final String talkId, final String sessionId, Continuation<? super Unit> continuation) {
        // Deletes the rows that match both talkId and sessionId. A null for either one binds NULL
        // and deletes nothing.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement statement = TestFormDao_Impl.this.deleteByTalkAndSessionStatement.acquire();
                String talkIdLocal = talkId;
                if (talkIdLocal == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, talkIdLocal);
                }
                String sessionIdLocal = sessionId;
                if (sessionIdLocal == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, sessionIdLocal);
                }
                TestFormDao_Impl.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    TestFormDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    TestFormDao_Impl.this.database.endTransaction();
                    TestFormDao_Impl.this.deleteByTalkAndSessionStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public final Object insertTest(final TestFormEntity testFormEntity, Continuation<? super Unit> continuation) {
        // Writes through INSERT OR REPLACE, so a row with a conflicting key is removed and
        // replaced by this entity.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                TestFormDao_Impl.this.database.beginTransaction();
                try {
                    TestFormDao_Impl.this.insertOrReplaceAdapter.insert(testFormEntity);
                    TestFormDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    TestFormDao_Impl.this.database.endTransaction();
                }
            }
        }, continuation);
    }
}
