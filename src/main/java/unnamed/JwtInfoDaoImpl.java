/*
 * Stores and reads AppticsJwtInfo rows in a Room table matched by mappedDeviceId. Two statement
 * adapters bind an entity's fields to positional parameters for insert and update. They turn the
 * mappedUserIds list into one comma-joined string through the shared converter, and getByKey
 * splits that string when reading. Every public method runs through CoroutinesRoom.execute and
 * delivers its result via the given Continuation. Writes run in a transaction that commits only if
 * the adapter call returns normally.
 */
package unnamed;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class JwtInfoDaoImpl implements JwtInfoDao {
    /**
     * Used by both adapters when writing mappedUserIds, so the same comma format that getByKey
     * splits is kept on insert and update.
     */
    public final CardViewUtils converter = new CardViewUtils();
    public final RoomDatabase database;
    public final EntityInsertionAdapter insertionAdapter;
    public final EntityDeletionOrUpdateAdapter deletionOrUpdateAdapter;

    public JwtInfoDaoImpl(RoomDatabase database) {
        this.database = database;
        // Parameters 1 to 7 must follow the column order in createQuery. Null strings are bound
        // with bindNull, and isAnonymous is stored as 1 or 0.
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public final void bind(SupportSQLiteStatement statement, Object value) {
                AppticsJwtInfo info = (AppticsJwtInfo) value;
                if (info.mappedDeviceId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, info.mappedDeviceId);
                }
                if (info.authToken == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, info.authToken);
                }
                statement.bindLong(3, info.fetchedTimeInMillis);
                statement.bindLong(4, (long) (info.isAnonymous ? 1 : 0));
                statement.bindLong(5, info.anonymousIdTime);
                if (info.mappedIdForRefresh == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, info.mappedIdForRefresh);
                }
                // A null from the converter is stored as SQL NULL in column 7 instead of being
                // bound as text.
                String mappedUserIds = JwtInfoDaoImpl.this.converter.joinWithCommas(info.mappedUserIds);
                if (mappedUserIds == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, mappedUserIds);
                }
            }

            @Override
            public final String createQuery() {
                // OR ABORT makes a constraint conflict abort this statement and throw, so an
                // insert never silently replaces an existing row.
                return "INSERT OR ABORT INTO `AppticsJwtInfo` (`mappedDeviceId`,`authToken`,`fetchedTimeInMillis`,`isAnonymous`,`anonymousIdTime`,`mappedIdForRefresh`,`mappedUserIds`) VALUES (?,?,?,?,?,?,?)";
            }
        };
        // Binds the same seven values as the insert adapter, then binds mappedDeviceId again as
        // parameter 8 for the WHERE clause, so the row is found by the entity's own key.
        this.deletionOrUpdateAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public final void bind(SupportSQLiteStatement statement, Object value) {
                AppticsJwtInfo info = (AppticsJwtInfo) value;
                if (info.mappedDeviceId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, info.mappedDeviceId);
                }
                if (info.authToken == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, info.authToken);
                }
                statement.bindLong(3, info.fetchedTimeInMillis);
                statement.bindLong(4, (long) (info.isAnonymous ? 1 : 0));
                statement.bindLong(5, info.anonymousIdTime);
                if (info.mappedIdForRefresh == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, info.mappedIdForRefresh);
                }
                String mappedUserIds = JwtInfoDaoImpl.this.converter.joinWithCommas(info.mappedUserIds);
                if (mappedUserIds == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, mappedUserIds);
                }
                if (info.mappedDeviceId == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, info.mappedDeviceId);
                }
            }

            @Override
            public final String createQuery() {
                return "UPDATE OR ABORT `AppticsJwtInfo` SET `mappedDeviceId` = ?,`authToken` = ?,`fetchedTimeInMillis` = ?,`isAnonymous` = ?,`anonymousIdTime` = ?,`mappedIdForRefresh` = ?,`mappedUserIds` = ? WHERE `mappedDeviceId` = ?";
            }
        };
    }

    @Override
    public final Object getByKey(String deviceId, Continuation<? super AppticsJwtInfo> continuation) {
        // There are no wildcards in the pattern, but LIKE still treats % and _ inside deviceId as
        // wildcards, and SQLite's LIKE ignores ASCII case. Only the first matching row is turned
        // into a result.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM AppticsJwtInfo WHERE mappedDeviceId LIKE ?", 1);
        if (deviceId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, deviceId);
        }
        CancellationSignal signal = new CancellationSignal();
        // false marks a read that is not run in a transaction. The signal lets cancelling the
        // coroutine cancel the running query.
        return CoroutinesRoom.execute(this.database, false, signal, new Callable() {

            public final Object call() throws Exception {
                RoomDatabase db = JwtInfoDaoImpl.this.database;
                RoomSQLiteQuery statement = query;
                boolean z = false;
                // Each column lookup below throws if the column is missing, so a schema change
                // surfaces as an exception rather than wrong data.
                Cursor cursor = DBUtil.query(db, statement, false);
                Object result;
                try {
                    int mappedDeviceId = CursorUtil.getColumnIndexOrThrow(cursor, "mappedDeviceId");
                    int authToken = CursorUtil.getColumnIndexOrThrow(cursor, "authToken");
                    int fetchedTime = CursorUtil.getColumnIndexOrThrow(cursor, "fetchedTimeInMillis");
                    int isAnonymous = CursorUtil.getColumnIndexOrThrow(cursor, "isAnonymous");
                    int anonymousIdTime = CursorUtil.getColumnIndexOrThrow(cursor, "anonymousIdTime");
                    int mappedIdForRefresh = CursorUtil.getColumnIndexOrThrow(cursor, "mappedIdForRefresh");
                    int mappedUserIds = CursorUtil.getColumnIndexOrThrow(cursor, "mappedUserIds");
                    String mappedUserIdsStr = null;
                    result = null;
                    // With no matching row, result stays null and the continuation receives null.
                    if (cursor.moveToFirst()) {
                        String mappedDeviceIdStr = cursor.isNull(mappedDeviceId) ? null : cursor.getString(mappedDeviceId);
                        String authTokenStr = cursor.isNull(authToken) ? null : cursor.getString(authToken);
                        long fetchedTimeInMillis = cursor.getLong(fetchedTime);
                        // Any nonzero stored value reads as true, which covers the 1 or 0 written
                        // by the adapters.
                        if (cursor.getInt(isAnonymous) != 0) {
                            z = true;
                        }
                        AppticsJwtInfo info = new AppticsJwtInfo(mappedDeviceIdStr, authTokenStr, fetchedTimeInMillis, z);
                        info.anonymousIdTime = cursor.getLong(anonymousIdTime);
                        info.setMappedIdForRefresh(cursor.isNull(mappedIdForRefresh) ? null : cursor.getString(mappedIdForRefresh));
                        if (!cursor.isNull(mappedUserIds)) {
                            mappedUserIdsStr = cursor.getString(mappedUserIds);
                            result = mappedUserIdsStr;
                        }
                        Objects.requireNonNull(JwtInfoDaoImpl.this.converter);
                        Intrinsics.checkNotNullParameter(result, "commaString");
                        ArrayList<String> arrayList = new ArrayList<>();
                        // An empty string gives an empty list rather than one empty entry.
                        // Otherwise every comma-separated piece is kept, including empty ones,
                        // e.g. "a,b" gives [a, b] and "a,,b" gives [a, , b].
                        if (mappedUserIdsStr.length() > 0) {
                            for (String str : StringsKt.split(mappedUserIdsStr, new String[]{","}, false, 0)) {
                                arrayList.add(str);
                            }
                        }
                        info.mappedUserIds = arrayList;
                        result = info;
                    }
                } finally {
                    // The cursor is closed and the query released back to Room even when reading
                    // throws, so the query must not be touched after this.
                    cursor.close();
                    query.release();
                }
                return result;
            }
        }, continuation);
    }

    @Override
    public final Object update(AppticsJwtInfo info, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {

            public final Object call() throws Exception {
                // setTransactionSuccessful runs only if handle returns normally. If handle throws,
                // endTransaction rolls the update back and the exception reaches the caller.
                JwtInfoDaoImpl.this.database.beginTransaction();
                try {
                    JwtInfoDaoImpl.this.deletionOrUpdateAdapter.handle(info);
                    JwtInfoDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    JwtInfoDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object insert(AppticsJwtInfo info, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            public final Object call() throws Exception {
                // Same commit-or-roll-back pattern as update, around the insertion adapter, so a
                // failed insert leaves the table unchanged.
                JwtInfoDaoImpl.this.database.beginTransaction();
                try {
                    JwtInfoDaoImpl.this.insertionAdapter.insert(info);
                    JwtInfoDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    JwtInfoDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }
}
