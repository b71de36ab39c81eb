package unnamed;
import androidx.room.RoomDatabase;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import android.database.Cursor;

import java.util.concurrent.Callable;

/**
 * Data access for the TestForm table. Reads bind their arguments before querying. Writes run
 * between database.c() and database.g(), and database.u() is reached only when the write did not
 * throw.
 */
public final class TestFormDao_Impl extends TestFormRepository {
    public final DeleteByTalkAndSessionStatement deleteByTalkAndSessionStatement;
    public final DeleteTestFormsBySessionStatement deleteBySessionStatement;
    public final RoomDatabase database;
    public final TestFormInsertAdapter insertAdapter;
    public final TestFormInsertOrReplaceAdapter insertOrReplaceAdapter;
    public final TestFormUpdateAdapter updateAdapter;

    /**
     * Every statement holder is built on the same database object that this class later runs
     * queries on.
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
     * Rewrites all four columns of the row whose testUniqueId equals the entity's. Any argument
     * that is not a TestFormEntity throws ClassCastException at the cast.
     */
    @Override
    public final void update(Object testFormEntity) {
        TestFormEntity entity = (TestFormEntity) testFormEntity;
        this.database.b();
        this.database.c();
        try {
            // If the adapter throws, database.u() is skipped but database.g() in finally still
            // runs.
            this.updateAdapter.e(entity);
            this.database.u();
        } finally {
            this.database.g();
        }
    }

    /**
     * Returns the first row matching both ids, or null when none match. LIMIT 1 means any further
     * matching rows are never read.
     */
    @Override
    public final TestFormEntity findTestForm(String talkId, String sessionId) {
        r25 acquire = r25.i("SELECT * from TestForm where talkId = ? and sessionId = ? LIMIT 1", 2);
        if (talkId == null) {
            acquire.d0(1);
        } else {
            acquire.q(1, talkId);
        }
        if (sessionId == null) {
            acquire.d0(2);
        } else {
            acquire.q(2, sessionId);
        }
        this.database.b();
        String formResponse = null;
        // The query object is released in finally after the cursor closes. This happens even when
        // reading the row throws.
        Cursor query = vv0.b(this.database, acquire, false);
        try {
            // Columns are found by name, so the reads below do not depend on the column order of
            // SELECT *.
            int testUniqueIdIndex = ka.k(query, "testUniqueId");
            int talkIdIndex = ka.k(query, "talkId");
            int sessionIdIndex = ka.k(query, "sessionId");
            int formResponseIndex = ka.k(query, "formResponse");
            TestFormEntity testFormEntity = null;
            // An empty result leaves testFormEntity null, and that null is what the caller gets.
            if (query.moveToFirst()) {
                String rowTestUniqueId = query.isNull(testUniqueIdIndex) ? null : query.getString(testUniqueIdIndex);
                String rowTalkId = query.isNull(talkIdIndex) ? null : query.getString(talkIdIndex);
                String rowSessionId = query.isNull(sessionIdIndex) ? null : query.getString(sessionIdIndex);
                // formResponse stays null when the column is NULL, like the other nullable
                // columns.
                if (!query.isNull(formResponseIndex)) {
                    formResponse = query.getString(formResponseIndex);
                }
                testFormEntity = new TestFormEntity(rowTestUniqueId, rowTalkId, rowSessionId, formResponse);
            }
            return testFormEntity;
        } finally {
            query.close();
            acquire.l();
        }
    }

    /**
     * Same lookup as findTestForm, further narrowed by testUniqueId.
     */
    @Override
    public final TestFormEntity findTestFormById(String talkId, String sessionId, String testUniqueId) {
        r25 acquire = r25.i("SELECT * from TestForm where talkId = ? and sessionId = ? and testUniqueId = ? LIMIT 1", 3);
        if (talkId == null) {
            acquire.d0(1);
        } else {
            acquire.q(1, talkId);
        }
        if (sessionId == null) {
            acquire.d0(2);
        } else {
            acquire.q(2, sessionId);
        }
        if (testUniqueId == null) {
            acquire.d0(3);
        } else {
            acquire.q(3, testUniqueId);
        }
        this.database.b();
        String formResponse = null;
        Cursor query = vv0.b(this.database, acquire, false);
        try {
            int testUniqueIdIndex = ka.k(query, "testUniqueId");
            int talkIdIndex = ka.k(query, "talkId");
            int sessionIdIndex = ka.k(query, "sessionId");
            int formResponseIndex = ka.k(query, "formResponse");
            TestFormEntity testFormEntity = null;
            if (query.moveToFirst()) {
                // This overwrites the testUniqueId and talkId parameters with row values. That is
                // harmless only because both were already bound to the query above.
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
            acquire.l();
        }
    }

    /**
     * There is no LIMIT here, yet only the first row is ever turned into an entity.
     */
    @Override
    public final cr1<TestFormEntity> observeTestForms(String talkId, String sessionId) {
        final r25 acquire = r25.i("SELECT * from TestForm where talkId = ? and sessionId = ?", 2);
        if (talkId == null) {
            acquire.d0(1);
        } else {
            acquire.q(1, talkId);
        }
        if (sessionId == null) {
            acquire.d0(2);
        } else {
            acquire.q(2, sessionId);
        }
        // Every call() reads again with the same bound query object. So call() never releases it;
        // only finalize does.
        Callable<TestFormEntity> callable = new Callable<TestFormEntity>() {
            @Override
            public TestFormEntity call() throws Exception {
                TestFormEntity testFormEntity;
                TestFormDao_Impl roomDb = TestFormDao_Impl.this;
                r25 sqLiteQuery = acquire;
                String formResponse = null;
                Cursor cursor = vv0.b(roomDb.database, sqLiteQuery, false);
                try {
                    int testUniqueIdIndex = ka.k(cursor, "testUniqueId");
                    int talkIdIndex = ka.k(cursor, "talkId");
                    int sessionIdIndex = ka.k(cursor, "sessionId");
                    int formResponseIndex = ka.k(cursor, "formResponse");
                    // No matching row yields null rather than an exception.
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
                acquire.l();
            }
        };
        return bu0.a(this.database, new String[]{"TestForm"}, callable);
    }

    /**
     * Same as observeTestForms, with testUniqueId as a third filter.
     */
    @Override
    public final cr1<TestFormEntity> observeTestFormById(String talkId, String sessionId, String testUniqueId) {
        final r25 acquire = r25.i("SELECT * from TestForm where talkId = ? and sessionId = ? and testUniqueId = ?", 3);
        if (talkId == null) {
            acquire.d0(1);
        } else {
            acquire.q(1, talkId);
        }
        if (sessionId == null) {
            acquire.d0(2);
        } else {
            acquire.q(2, sessionId);
        }
        if (testUniqueId == null) {
            acquire.d0(3);
        } else {
            acquire.q(3, testUniqueId);
        }
        // The bound query object outlives every call() and is released only in finalize.
        Callable<TestFormEntity> callable = new Callable<TestFormEntity>() {
            @Override
            public TestFormEntity call() throws Exception {
                TestFormEntity testFormEntity;
                TestFormDao_Impl roomDb = TestFormDao_Impl.this;
                r25 sqLiteQuery = acquire;
                String formResponse = null;
                Cursor cursor = vv0.b(roomDb.database, sqLiteQuery, false);
                try {
                    int testUniqueIdIndex = ka.k(cursor, "testUniqueId");
                    int talkIdIndex = ka.k(cursor, "talkId");
                    int sessionIdIndex = ka.k(cursor, "sessionId");
                    int formResponseIndex = ka.k(cursor, "formResponse");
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
                acquire.l();
            }
        };
        return bu0.a(this.database, new String[]{"TestForm"}, callable);
    }

    /**
     * Uses the INSERT OR IGNORE adapter. If the row would violate a uniqueness or primary key
     * constraint, SQLite keeps the existing row and nothing is written. The returned value is
     * whatever insertAdapter.f reports.
     */
    @Override
    public final long insertAndReturnId(Object testFormEntity) {
        TestFormEntity entity = (TestFormEntity) testFormEntity;
        this.database.b();
        this.database.c();
        try {
            long insertAndReturnId = this.insertAdapter.f(entity);
            this.database.u();
            return insertAndReturnId;
        } finally {
            this.database.g();
        }
    }

    /**
     * Despite the name, this removes every row with the given sessionId, whatever its talkId.
     */
    @Override
    public final Object deleteTalkTests(final String sessionId, Continuation<? super Unit> continuation) {
        return bu0.c(this.database, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                e06 statement = TestFormDao_Impl.this.deleteBySessionStatement.a();
                String sessionIdLocal = sessionId;
                if (sessionIdLocal == null) {
                    statement.d0(1);
                } else {
                    statement.q(1, sessionIdLocal);
                }
                TestFormDao_Impl.this.database.c();
                try {
                    statement.u();
                    TestFormDao_Impl.this.database.u();
                    return Unit.INSTANCE;
                } finally {
                    // database.g() runs before the statement is passed to c(statement). Both run
                    // even when the delete throws.
                    TestFormDao_Impl.this.database.g();
                    TestFormDao_Impl.this.deleteBySessionStatement.c(statement);
                }
            }
        }, continuation);
    }

    /**
     * Removes only rows matching both talkId and sessionId.
     */
    @Override
    public final Object deleteTestForm(final String talkId, final String sessionId, Continuation<? super Unit> continuation) {
        return bu0.c(this.database, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                e06 statement = TestFormDao_Impl.this.deleteByTalkAndSessionStatement.a();
                String talkIdLocal = talkId;
                if (talkIdLocal == null) {
                    statement.d0(1);
                } else {
                    statement.q(1, talkIdLocal);
                }
                String sessionIdLocal = sessionId;
                if (sessionIdLocal == null) {
                    statement.d0(2);
                } else {
                    statement.q(2, sessionIdLocal);
                }
                TestFormDao_Impl.this.database.c();
                try {
                    statement.u();
                    TestFormDao_Impl.this.database.u();
                    return Unit.INSTANCE;
                } finally {
                    TestFormDao_Impl.this.database.g();
                    TestFormDao_Impl.this.deleteByTalkAndSessionStatement.c(statement);
                }
            }
        }, continuation);
    }

    /**
     * Uses INSERT OR REPLACE, so a conflicting row is deleted and this entity is written in its
     * place. insertAndReturnId instead keeps the old row.
     */
    @Override
    public final Object insertTest(final TestFormEntity testFormEntity, Continuation<? super Unit> continuation) {
        return bu0.c(this.database, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                TestFormDao_Impl.this.database.c();
                try {
                    TestFormDao_Impl.this.insertOrReplaceAdapter.e(testFormEntity);
                    TestFormDao_Impl.this.database.u();
                    return Unit.INSTANCE;
                } finally {
                    TestFormDao_Impl.this.database.g();
                }
            }
        }, continuation);
    }
}
