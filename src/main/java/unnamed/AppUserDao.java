/*
 * Room data-access object for the APPUSER table, with one database handle backing statement
 * adapters built once in the constructor. getUser runs a parameterised SELECT and maps the first
 * row into an AppUserEntity. updateUser runs the update adapter inside a transaction, so the write
 * commits or rolls back as a whole.
 */
package unnamed;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

public final class AppUserDao implements UserDaoContract {

    public final RoomDatabase roomDatabase;
    public final InsertUserAdapter insertionAdapter;
    public final UpdateUserAdapter updateAdapter;

    public final DeleteUserByUidQuery deleteStatement;
    public final DeleteOneAuthUsersQuery deleteOneAuthAdapter;

    /**
     * Every adapter is bound to the same RoomDatabase, so all statements share its connections and
     * transactions.
     */
    public AppUserDao(RoomDatabase roomDatabase) {
        this.roomDatabase = roomDatabase;
        this.insertionAdapter = new InsertUserAdapter(roomDatabase);
        this.updateAdapter = new UpdateUserAdapter(roomDatabase);
        this.deleteStatement = new DeleteUserByUidQuery(roomDatabase);
        this.deleteOneAuthAdapter = new DeleteOneAuthUsersQuery(roomDatabase);
    }

    /**
     * Returns null when no row has the given ZUID. A null argument is bound as SQL NULL, and since
     * ZUID = NULL is never true in SQL, that also yields null.
     */
    public final AppUserEntity getUser(String str) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM APPUSER WHERE ZUID = ?", 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        this.roomDatabase.assertNotSuspendingTransaction();
        AppUserEntity appUserEntity = null;
        Cursor query = DBUtil.query(this.roomDatabase, acquire, false, null);
        try {
            // Column positions are looked up by name, so a table missing any of these columns
            // fails here with an exception before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "ZUID");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "EMAIL");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "DISPLAYNAME");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "ONEAUTHLOGGEDIN");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "LOCATION");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "ENHANCED_VERSION");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "CURR_SCOPES");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "BASE_URL");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "SIGNED_IN");
            // Only the first row is mapped; any later rows are ignored.
            if (query.moveToFirst()) {
                AppUserEntity appUserEntity2 = new AppUserEntity();

                appUserEntity2.uid = query.getString(columnIndexOrThrow);
                appUserEntity2.email = query.getString(columnIndexOrThrow2);
                appUserEntity2.displayName = query.getString(columnIndexOrThrow3);
                appUserEntity2.oneAuthLoggedIn = query.getInt(columnIndexOrThrow4);
                appUserEntity2.location = query.getString(columnIndexOrThrow5);
                appUserEntity2.enhancedVersion = query.getInt(columnIndexOrThrow6);
                appUserEntity2.currScopes = query.getString(columnIndexOrThrow7);
                appUserEntity2.baseUrl = query.getString(columnIndexOrThrow8);
                appUserEntity2.signedIn = query.getInt(columnIndexOrThrow9);
                appUserEntity = appUserEntity2;
            }
            return appUserEntity;
        } finally {
            // Closing the cursor and releasing the pooled query run on both the return path and
            // the exception path; without release the acquired RoomSQLiteQuery would not go back
            // to Room's pool.
            query.close();
            acquire.release();
        }
    }

    public final void updateUser(AppUserEntity appUserEntity) {
        this.roomDatabase.assertNotSuspendingTransaction();
        this.roomDatabase.beginTransaction();
        try {
            this.updateAdapter.handle(appUserEntity);
            // Marking success before endTransaction makes it commit. If handle throws, this line
            // is skipped and endTransaction rolls the update back.
            this.roomDatabase.setTransactionSuccessful();
        } finally {
            this.roomDatabase.endTransaction();
        }
    }
}
