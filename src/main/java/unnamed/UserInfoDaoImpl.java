/*
 * Room data access for the AppticsUserInfo table. Four reads look up rows by appticsUserId, rowId,
 * the current flag and userId. They share the same mapping from cursor to UserInfo2 and return the
 * first matching row or null. Writes run in explicit transactions. saveProfile updates a row by
 * rowId. deleteProfile clears isCurrent on every row whose userId differs from the argument.
 * getProfileSize inserts a row and returns its new row id. The three statement helpers are built
 * once in the constructor against the same database.
 */
package unnamed;
import androidx.room.CoroutinesRoom;
import kotlin.Unit;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.coroutines.Continuation;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.concurrent.Callable;

public final class UserInfoDaoImpl implements SessionRepository2 {
    public final RoomDatabase database;

    /**
     * Used only by getProfileSize.
     */
    public final UserInfoInsertionAdapter insertAdapter;

    /**
     * Used only by saveProfile.
     */
    public final UserInfoUpdateAdapter updateAdapter;

    /**
     * Used only by deleteProfile; it is acquired and released per call.
     */
    public final UserInfoMarkNotCurrentQuery markNotCurrentStatement;

    public UserInfoDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new UserInfoInsertionAdapter(database);
        this.updateAdapter = new UserInfoUpdateAdapter(database);
        this.markNotCurrentStatement = new UserInfoMarkNotCurrentQuery(database);
    }

    @Override
    public final Object findProfileByName(String appticsUserId, Continuation<? super UserInfo2> continuation) {
        // Matches on appticsUserId. A null argument is bound as SQL NULL, and "= NULL" matches no
        // row, so the result is then null.
        RoomSQLiteQuery roomSqliteQueryI = RoomSQLiteQuery.acquire("SELECT * FROM AppticsUserInfo WHERE appticsUserId = ?", 1);
        if (appticsUserId == null) {
            roomSqliteQueryI.bindNull(1);
        } else {
            roomSqliteQueryI.bindString(1, appticsUserId);
        }
        // Passed to CoroutinesRoom so that cancelling the coroutine can cancel the running query.
        CancellationSignal cancellationSignal = new CancellationSignal();
        // false means the read is not wrapped in a transaction.
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable() {
            @Override // java.util.concurrent.Callable
            public final Object call() throws Exception {
                String string;
                Cursor cursorB = DBUtil.query(UserInfoDaoImpl.this.database, roomSqliteQueryI, false);
                try {
                    // Columns are looked up by name, and getColumnIndexOrThrow throws if one is
                    // missing from the result.
                    int iK = CursorUtil.getColumnIndexOrThrow(cursorB, "userId");
                    int iK2 = CursorUtil.getColumnIndexOrThrow(cursorB, "appVersionId");
                    int iK3 = CursorUtil.getColumnIndexOrThrow(cursorB, "isCurrent");
                    int iK4 = CursorUtil.getColumnIndexOrThrow(cursorB, "rowId");
                    int iK5 = CursorUtil.getColumnIndexOrThrow(cursorB, "appticsUserId");
                    int iK6 = CursorUtil.getColumnIndexOrThrow(cursorB, "fromOldSDK");
                    UserInfo2 userInfo2 = null;
                    // Only the first row is read; an empty result returns null.
                    if (cursorB.moveToFirst()) {
                        String string3 = cursorB.isNull(iK) ? null : cursorB.getString(iK);
                        String string4 = cursorB.isNull(iK2) ? null : cursorB.getString(iK2);
                        // isCurrent and fromOldSDK are stored as integers, and any nonzero value
                        // reads as true.
                        UserInfo2 userInfo22 = new UserInfo2(string3, string4, cursorB.getInt(iK3) != 0);
                        userInfo22.rowId = cursorB.getInt(iK4);
                        if (cursorB.isNull(iK5)) {
                            string = null;
                        } else {
                            string = cursorB.getString(iK5);
                        }
                        // appticsUserId is set through its setter, while the other fields are
                        // assigned directly.
                        userInfo22.setAppticsUserId(string);
                        userInfo22.fromOldSDK = cursorB.getInt(iK6) != 0;
                        userInfo2 = userInfo22;
                    }
                    return userInfo2;
                } finally {
                    // The cursor is closed and the pooled query released even when mapping throws.
                    // The query object must not be used after release.
                    cursorB.close();
                    roomSqliteQueryI.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object findProfileById(int i, Continuation<? super UserInfo2> continuation) {
        // The int id is widened to a long for binding.
        RoomSQLiteQuery roomSqliteQueryI = RoomSQLiteQuery.acquire("SELECT * FROM AppticsUserInfo WHERE rowId = ?", 1);
        roomSqliteQueryI.bindLong(1, i);
        CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable() {
            @Override // java.util.concurrent.Callable
            public final Object call() throws Exception {
                String string;
                Cursor cursorB = DBUtil.query(UserInfoDaoImpl.this.database, roomSqliteQueryI, false);
                try {
                    int iK = CursorUtil.getColumnIndexOrThrow(cursorB, "userId");
                    int iK2 = CursorUtil.getColumnIndexOrThrow(cursorB, "appVersionId");
                    int iK3 = CursorUtil.getColumnIndexOrThrow(cursorB, "isCurrent");
                    int iK4 = CursorUtil.getColumnIndexOrThrow(cursorB, "rowId");
                    int iK5 = CursorUtil.getColumnIndexOrThrow(cursorB, "appticsUserId");
                    int iK6 = CursorUtil.getColumnIndexOrThrow(cursorB, "fromOldSDK");
                    UserInfo2 userInfo2 = null;
                    if (cursorB.moveToFirst()) {
                        String string3 = cursorB.isNull(iK) ? null : cursorB.getString(iK);
                        String string4 = cursorB.isNull(iK2) ? null : cursorB.getString(iK2);
                        UserInfo2 userInfo22 = new UserInfo2(string3, string4, cursorB.getInt(iK3) != 0);
                        userInfo22.rowId = cursorB.getInt(iK4);
                        if (cursorB.isNull(iK5)) {
                            string = null;
                        } else {
                            string = cursorB.getString(iK5);
                        }
                        userInfo22.setAppticsUserId(string);
                        userInfo22.fromOldSDK = cursorB.getInt(iK6) != 0;
                        userInfo2 = userInfo22;
                    }
                    return userInfo2;
                } finally {
                    cursorB.close();
                    roomSqliteQueryI.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object loadCurrentProfile(Continuation<? super UserInfo2> continuation) {
        // Without an ORDER BY, if several rows have isCurrent = 1, SQL does not specify which one
        // is returned.
        RoomSQLiteQuery roomSqliteQueryI = RoomSQLiteQuery.acquire("SELECT * FROM AppticsUserInfo WHERE isCurrent = 1 LIMIT 1", 0);
        CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable() {
            @Override // java.util.concurrent.Callable
            public final Object call() throws Exception {
                String string;
                Cursor cursorB = DBUtil.query(UserInfoDaoImpl.this.database, roomSqliteQueryI, false);
                try {
                    int iK = CursorUtil.getColumnIndexOrThrow(cursorB, "userId");
                    int iK2 = CursorUtil.getColumnIndexOrThrow(cursorB, "appVersionId");
                    int iK3 = CursorUtil.getColumnIndexOrThrow(cursorB, "isCurrent");
                    int iK4 = CursorUtil.getColumnIndexOrThrow(cursorB, "rowId");
                    int iK5 = CursorUtil.getColumnIndexOrThrow(cursorB, "appticsUserId");
                    int iK6 = CursorUtil.getColumnIndexOrThrow(cursorB, "fromOldSDK");
                    UserInfo2 userInfo2 = null;
                    if (cursorB.moveToFirst()) {
                        String string3 = cursorB.isNull(iK) ? null : cursorB.getString(iK);
                        String string4 = cursorB.isNull(iK2) ? null : cursorB.getString(iK2);
                        UserInfo2 userInfo22 = new UserInfo2(string3, string4, cursorB.getInt(iK3) != 0);
                        userInfo22.rowId = cursorB.getInt(iK4);
                        if (cursorB.isNull(iK5)) {
                            string = null;
                        } else {
                            string = cursorB.getString(iK5);
                        }
                        userInfo22.setAppticsUserId(string);
                        userInfo22.fromOldSDK = cursorB.getInt(iK6) != 0;
                        userInfo2 = userInfo22;
                    }
                    return userInfo2;
                } finally {
                    cursorB.close();
                    roomSqliteQueryI.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object findProfileByToken(String str, Continuation<? super UserInfo2> continuation) {
        // Matches on userId. A null argument matches no row and yields null.
        RoomSQLiteQuery roomSqliteQueryI = RoomSQLiteQuery.acquire("SELECT * FROM AppticsUserInfo WHERE userId = ?", 1);
        if (str == null) {
            roomSqliteQueryI.bindNull(1);
        } else {
            roomSqliteQueryI.bindString(1, str);
        }
        CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable() {
            @Override // java.util.concurrent.Callable
            public final Object call() throws Exception {
                String string;
                Cursor cursorB = DBUtil.query(UserInfoDaoImpl.this.database, roomSqliteQueryI, false);
                try {
                    int iK = CursorUtil.getColumnIndexOrThrow(cursorB, "userId");
                    int iK2 = CursorUtil.getColumnIndexOrThrow(cursorB, "appVersionId");
                    int iK3 = CursorUtil.getColumnIndexOrThrow(cursorB, "isCurrent");
                    int iK4 = CursorUtil.getColumnIndexOrThrow(cursorB, "rowId");
                    int iK5 = CursorUtil.getColumnIndexOrThrow(cursorB, "appticsUserId");
                    int iK6 = CursorUtil.getColumnIndexOrThrow(cursorB, "fromOldSDK");
                    UserInfo2 userInfo2 = null;
                    if (cursorB.moveToFirst()) {
                        String string3 = cursorB.isNull(iK) ? null : cursorB.getString(iK);
                        String string4 = cursorB.isNull(iK2) ? null : cursorB.getString(iK2);
                        UserInfo2 userInfo22 = new UserInfo2(string3, string4, cursorB.getInt(iK3) != 0);
                        userInfo22.rowId = cursorB.getInt(iK4);
                        if (cursorB.isNull(iK5)) {
                            string = null;
                        } else {
                            string = cursorB.getString(iK5);
                        }
                        userInfo22.setAppticsUserId(string);
                        userInfo22.fromOldSDK = cursorB.getInt(iK6) != 0;
                        userInfo2 = userInfo22;
                    }
                    return userInfo2;
                } finally {
                    cursorB.close();
                    roomSqliteQueryI.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object saveProfile(final UserInfo2 userInfo2, Continuation<? super Unit> continuation) {
        // true marks this as a write executed through Room's transaction path. If handle throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the update back.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override // java.util.concurrent.Callable
            public final Object call() throws Exception {
                UserInfoDaoImpl.this.database.beginTransaction();
                try {
                    // The update is matched on the entity's rowId. If no row has that rowId,
                    // nothing changes and no error is raised.
                    UserInfoDaoImpl.this.updateAdapter.handle(userInfo2);
                    UserInfoDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    UserInfoDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object deleteProfile(final String str, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override // java.util.concurrent.Callable
            public final Object call() throws Exception {
                // Room's shared statement is reused. It is released in finally only after
                // endTransaction.
                SharedSQLiteStatement sharedSQLiteStatement = UserInfoDaoImpl.this.markNotCurrentStatement;
                SupportSQLiteStatement sharedSQLiteStatementA = sharedSQLiteStatement.acquire();
                String str2 = str;
                // With a null argument, "userId != NULL" is never true, so no row is changed.
                if (str2 == null) {
                    sharedSQLiteStatementA.bindNull(1);
                } else {
                    sharedSQLiteStatementA.bindString(1, str2);
                }
                UserInfoDaoImpl.this.database.beginTransaction();
                try {
                    // Sets isCurrent to 0 on every row except those with the given userId; rows
                    // with a NULL userId also stay unchanged. No row is deleted.
                    sharedSQLiteStatementA.executeUpdateDelete();
                    UserInfoDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    UserInfoDaoImpl.this.database.endTransaction();
                    sharedSQLiteStatement.release(sharedSQLiteStatementA);
                }
            }
        }, continuation);
    }

    @Override
    public final Object getProfileSize(final UserInfo2 userInfo2, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Long>() {
            @Override // java.util.concurrent.Callable
            public final Long call() throws Exception {
                UserInfoDaoImpl.this.database.beginTransaction();
                try {
                    // Inserts the entity and returns its new row id. A conflict aborts under OR
                    // ABORT, throws, and the transaction rolls back.
                    long j = UserInfoDaoImpl.this.insertAdapter.insertAndReturnId(userInfo2);
                    UserInfoDaoImpl.this.database.setTransactionSuccessful();
                    return Long.valueOf(j);
                } finally {
                    UserInfoDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    public static final class UserInfoInsertionAdapter extends EntityInsertionAdapter {
        @Override
        public final String createQuery() {
            // nullif turns a rowId of 0 into NULL, so 0 is never written as a rowId value. For
            // example, rowId 0 binds NULL and rowId 5 binds 5.
            return "INSERT OR ABORT INTO `AppticsUserInfo` (`userId`,`appVersionId`,`isCurrent`,`rowId`,`appticsUserId`,`fromOldSDK`) VALUES (?,?,?,nullif(?, 0),?,?)";
        }

        public UserInfoInsertionAdapter(RoomDatabase roomDatabase) {
            super(roomDatabase);
        }

        @Override
        public final void bind(SupportSQLiteStatement sqliteStatement, Object userInfo2) {
            UserInfo2 userInfo = (UserInfo2) userInfo2;
            String str = userInfo.userId;
            if (str == null) {
                sqliteStatement.bindNull(1);
            } else {
                sqliteStatement.bindString(1, str);
            }
            String str2 = userInfo.appVersionId;
            if (str2 == null) {
                sqliteStatement.bindNull(2);
            } else {
                sqliteStatement.bindString(2, str2);
            }
            sqliteStatement.bindLong(3, userInfo.isCurrent ? 1L : 0L);
            // The raw rowId is bound; the SQL's nullif handles the 0 case.
            sqliteStatement.bindLong(4, userInfo.rowId);
            String str3 = userInfo.appticsUserId;
            if (str3 == null) {
                sqliteStatement.bindNull(5);
            } else {
                sqliteStatement.bindString(5, str3);
            }
            sqliteStatement.bindLong(6, userInfo.fromOldSDK ? 1L : 0L);
        }
    }

    public static final class UserInfoUpdateAdapter extends EntityDeletionOrUpdateAdapter {
        @Override
        public final String createQuery() {
            // rowId appears both in SET and in WHERE, and the same value is bound to both.
            return "UPDATE OR ABORT `AppticsUserInfo` SET `userId` = ?,`appVersionId` = ?,`isCurrent` = ?,`rowId` = ?,`appticsUserId` = ?,`fromOldSDK` = ? WHERE `rowId` = ?";
        }

        public UserInfoUpdateAdapter(RoomDatabase roomDatabase) {
            super(roomDatabase);
        }

        @Override
        public final void bind(SupportSQLiteStatement sqliteStatement, Object userInfo2) {
            UserInfo2 userInfo = (UserInfo2) userInfo2;
            String str = userInfo.userId;
            if (str == null) {
                sqliteStatement.bindNull(1);
            } else {
                sqliteStatement.bindString(1, str);
            }
            String str2 = userInfo.appVersionId;
            if (str2 == null) {
                sqliteStatement.bindNull(2);
            } else {
                sqliteStatement.bindString(2, str2);
            }
            sqliteStatement.bindLong(3, userInfo.isCurrent ? 1L : 0L);
            sqliteStatement.bindLong(4, userInfo.rowId);
            String str3 = userInfo.appticsUserId;
            if (str3 == null) {
                sqliteStatement.bindNull(5);
            } else {
                sqliteStatement.bindString(5, str3);
            }
            sqliteStatement.bindLong(6, userInfo.fromOldSDK ? 1L : 0L);
            // Parameter 7 is the WHERE rowId. Because it equals parameter 4, an update never moves
            // a row to a different rowId.
            sqliteStatement.bindLong(7, userInfo.rowId);
        }
    }

    public static final class UserInfoMarkNotCurrentQuery extends SharedSQLiteStatement {
        public UserInfoMarkNotCurrentQuery(RoomDatabase roomDatabase) {
            super(roomDatabase);
        }

        @Override
        public final String createQuery() {
            // Its one parameter is the userId to keep; each other row's isCurrent is cleared.
            return "UPDATE AppticsUserInfo SET isCurrent = 0 WHERE userId != ?";
        }
    }
}
