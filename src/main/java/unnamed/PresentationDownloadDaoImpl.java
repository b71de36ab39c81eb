package unnamed;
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
public final class PresentationDownloadDaoImpl extends PresentationDownloadRegisterDao {
    public final RoomDatabase database;
    public final RegisterInsertAdapter insertAdapter;
    public final RegisterUpdateAdapter updateAdapter;
    public final DeleteByIdsStatement deleteByIdsStatement;
    public final DeleteByTalkStatement deleteByTalkStatement;

    public PresentationDownloadDaoImpl(RoomDatabase __db) {

        this.database = __db;
        this.insertAdapter = new RegisterInsertAdapter(__db);
        this.updateAdapter = new RegisterUpdateAdapter(__db);
        // Constructed with the database, but no reference to it is kept.
        new DeleteAllRegistersStatement(__db);
        this.deleteByIdsStatement = new DeleteByIdsStatement(__db);
        this.deleteByTalkStatement = new DeleteByTalkStatement(__db);
    }

    @Override
    public final Object insertRegister(Object entity, Continuation continuation) {
        PresentationDownloadRegisterEntity registerEntity = (PresentationDownloadRegisterEntity) entity;
        return CoroutinesRoom.c(PresentationDownloadDaoImpl.this.database, new InsertRegisterCallable(this, registerEntity), continuation);
    }

    @Override
    public final void updateEntry(String talkId, String talkResourceId) {

        this.database.b();

        SupportSQLiteStatement supportSqliteStatement = this.deleteByIdsStatement.a();

        // Null is bound as SQL NULL. Because "talkId = NULL" never matches in SQL, a null id
        // deletes nothing.
        if (talkId == null) {
            supportSqliteStatement.d0(1);
        } else {
            supportSqliteStatement.q(1, talkId);
        }

        if (talkResourceId == null) {
            supportSqliteStatement.d0(2);
        } else {
            supportSqliteStatement.q(2, talkResourceId);
        }

        this.database.c();

        // The finally block always runs g() and passes the shared statement back to
        // deleteByIdsStatement.c, even if execution throws.
        try {
            supportSqliteStatement.u();
            this.database.u();
        } finally {
            this.database.g();
            this.deleteByIdsStatement.c(supportSqliteStatement);
        }
    }

    @Override
    public final Object findEntry(String talkId, String talkResourceId, Continuation<? super PresentationDownloadRegisterEntity> continuation) {
        // Two placeholders: 1 is talkId and 2 is talkResourceId. A null for either id matches no
        // row.
        RoomSQLiteQuery supportSQLiteQuery = RoomSQLiteQuery.i("SELECT * from PresentationDownloadRegister where talkId = ? and talkResourceId = ?", 2);

        if (talkId == null) {
            supportSQLiteQuery.d0(1);
        } else {
            supportSQLiteQuery.q(1, talkId);
        }

        if (talkResourceId == null) {
            supportSQLiteQuery.d0(2);
        } else {
            supportSQLiteQuery.q(2, talkResourceId);
        }

        // The query runs with a CancellationSignal, so cancelling the coroutine can abort it.
        return CoroutinesRoom.b(this.database, new CancellationSignal(), new Callable<PresentationDownloadRegisterEntity>() {
            public PresentationDownloadRegisterEntity call() throws Exception {
                Cursor query = DBUtil.b(PresentationDownloadDaoImpl.this.database, supportSQLiteQuery, false);
                try {
                    int talkIdIndex = CursorUtil.k(query, "talkId");
                    int talkResourceIdIndex = CursorUtil.k(query, "talkResourceId");
                    PresentationDownloadRegisterEntity entity = null;
                    // Only the first row is read. An empty result yields null.
                    if (query.moveToFirst()) {
                        String talkId = query.isNull(talkIdIndex) ? null : query.getString(talkIdIndex);

                        String talkResourceId = query.isNull(talkResourceIdIndex) ? null : query.getString(talkResourceIdIndex);
                        entity = new PresentationDownloadRegisterEntity(talkId, talkResourceId);
                    }
                    return entity;
                } finally {
                    // The cursor is closed and the query released even when reading fails.
                    query.close();
                    supportSQLiteQuery.l();
                }
            }
        }, continuation);
    }

    @Override
    public final Object findAllFor(String talkId, Continuation<? super List<PresentationDownloadRegisterEntity>> continuation) {
        // A null talkId matches no row.
        RoomSQLiteQuery supportSQLiteQuery = RoomSQLiteQuery.i("SELECT * from PresentationDownloadRegister where talkId = ?", 1);
        if (talkId == null) {
            supportSQLiteQuery.d0(1);
        } else {
            supportSQLiteQuery.q(1, talkId);
        }

        return CoroutinesRoom.b(this.database, new CancellationSignal(), new Callable<List<PresentationDownloadRegisterEntity>>() {
            public List<PresentationDownloadRegisterEntity> call() throws Exception {

                Cursor query = DBUtil.b(PresentationDownloadDaoImpl.this.database, supportSQLiteQuery, false);
                try {
                    int talkIdIndex = CursorUtil.k(query, "talkId");
                    int talkResourceIdIndex = CursorUtil.k(query, "talkResourceId");
                    // The list is presized to the row count. With no rows, an empty list is
                    // returned, never null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        arrayList.add(new PresentationDownloadRegisterEntity(query.isNull(talkIdIndex) ? null : query.getString(talkIdIndex), query.isNull(talkResourceIdIndex) ? null : query.getString(talkResourceIdIndex)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    supportSQLiteQuery.l();
                }
            }
        }, continuation);
    }

    @Override
    public final Object upsertRegister(Object entity, Continuation continuation) {
        PresentationDownloadRegisterEntity registerEntity = (PresentationDownloadRegisterEntity) entity;
        return CoroutinesRoom.c(PresentationDownloadDaoImpl.this.database, new UpsertRegisterCallable(this, registerEntity), continuation);
    }

    @Override
    public final Object insertAll(List<? extends PresentationDownloadRegisterEntity> list, Continuation<? super List<Long>> continuation) {
        return CoroutinesRoom.c(PresentationDownloadDaoImpl.this.database, new Callable<List<Long>>() {
            public List<Long> call() throws Exception {

                PresentationDownloadDaoImpl.this.database.c();
                try {
                    List<Long> insertAndReturnIdsList = PresentationDownloadDaoImpl.this.insertAdapter.insertAndReturnIdsList(list);
                    PresentationDownloadDaoImpl.this.database.u();
                    return insertAndReturnIdsList;
                } finally {
                    PresentationDownloadDaoImpl.this.database.g();
                }
            }
        }, continuation);
    }

    @Override
    public final Object deleteFor(String talkId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.c(PresentationDownloadDaoImpl.this.database, new Callable<Unit>() {
            public Unit call() throws Exception {

                // The statement is acquired inside the callable, so it is bound and executed on
                // the thread CoroutinesRoom uses.
                SupportSQLiteStatement acquire = PresentationDownloadDaoImpl.this.deleteByTalkStatement.a();
                String s = talkId;
                if (s == null) {
                    acquire.d0(1);
                } else {
                    acquire.q(1, s);
                }
                PresentationDownloadDaoImpl.this.database.c();
                try {
                    acquire.u();
                    PresentationDownloadDaoImpl.this.database.u();
                    return Unit.INSTANCE;
                } finally {
                    PresentationDownloadDaoImpl.this.database.g();
                    PresentationDownloadDaoImpl.this.deleteByTalkStatement.c(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public final Object updateAll(List<? extends PresentationDownloadRegisterEntity> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.c(PresentationDownloadDaoImpl.this.database, new Callable<Unit>() {
            public Unit call() throws Exception {
                PresentationDownloadDaoImpl.this.database.c();
                try {
                    PresentationDownloadDaoImpl.this.updateAdapter.handleMultiple(list);
                    PresentationDownloadDaoImpl.this.database.u();
                    return Unit.INSTANCE;
                } finally {
                    PresentationDownloadDaoImpl.this.database.g();
                }
            }
        }, continuation);
    }
}
