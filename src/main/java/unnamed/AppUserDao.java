package unnamed;
import androidx.room.RoomDatabase;

import android.database.Cursor;

public final class AppUserDao implements UserDaoContract {

    public final RoomDatabase database;
    public final InsertUserAdapter insertAdapter;
    public final UpdateUserAdapter updateAdapter;

    public final DeleteUserByUidQuery deleteByUidAdapter;
    public final DeleteOneAuthUsersQuery deleteOneAuthAdapter;

    public AppUserDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new InsertUserAdapter(roomDatabase);
        this.updateAdapter = new UpdateUserAdapter(roomDatabase);
        this.deleteByUidAdapter = new DeleteUserByUidQuery(roomDatabase);
        this.deleteOneAuthAdapter = new DeleteOneAuthUsersQuery(roomDatabase);
    }

    /**
     * Returns the row for the given ZUID, or null when the query finds no row. Only the first row
     * is read, even if several match.
     */
    public final AppUserEntity findByUid(String str) {
        r25 acquire = r25.i("SELECT * FROM APPUSER WHERE ZUID = ?", 1);
        if (str == null) {
            acquire.d0(1);
        } else {
            acquire.q(1, str);
        }
        this.database.b();
        AppUserEntity appUserEntity = null;
        Cursor query = vv0.b(this.database, acquire, false);
        try {
            // Columns are looked up by name, so the column order of SELECT * does not matter.
            int columnIndexOrThrow = ka.k(query, "ZUID");
            int columnIndexOrThrow2 = ka.k(query, "EMAIL");
            int columnIndexOrThrow3 = ka.k(query, "DISPLAYNAME");
            int columnIndexOrThrow4 = ka.k(query, "ONEAUTHLOGGEDIN");
            int columnIndexOrThrow5 = ka.k(query, "LOCATION");
            int columnIndexOrThrow6 = ka.k(query, "ENHANCED_VERSION");
            int columnIndexOrThrow7 = ka.k(query, "CURR_SCOPES");
            int columnIndexOrThrow8 = ka.k(query, "BASE_URL");
            int columnIndexOrThrow9 = ka.k(query, "SIGNED_IN");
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
            // The cursor is closed even when reading a column throws.
            query.close();
            acquire.l();
        }
    }

    /**
     * Saves through the UPDATE adapter only. Because the UPDATE matches on ZUID, an entity whose
     * ZUID has no row writes nothing, and no insert follows.
     */
    public final void saveUser(AppUserEntity appUserEntity) {
        this.database.b();
        this.database.c();
        try {
            this.updateAdapter.e(appUserEntity);
            this.database.u();
        } finally {
            this.database.g();
        }
    }
}
