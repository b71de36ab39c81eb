/*
 * Room insertion adapter for AppUserEntity: createQuery supplies an INSERT OR REPLACE over the
 * nine APPUSER columns, and bind fills its placeholders from one entity.
 */
package unnamed;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class InsertUserAdapter extends EntityInsertionAdapter {
    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        AppUserEntity appUserEntity = (AppUserEntity) obj;
        String str = appUserEntity.uid;
        // Each null String field is bound as SQL NULL, because bindString does not accept null.
        if (str == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, str);
        }
        String str2 = appUserEntity.email;
        if (str2 == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, str2);
        }
        String str3 = appUserEntity.displayName;
        if (str3 == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, str3);
        }
        // Int fields are widened to long for bindLong; for example, oneAuthLoggedIn 1 binds as 1L
        // into ONEAUTHLOGGEDIN.
        supportSQLiteStatement.bindLong(4, (long) appUserEntity.oneAuthLoggedIn);
        String str4 = appUserEntity.location;
        if (str4 == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, str4);
        }
        supportSQLiteStatement.bindLong(6, (long) appUserEntity.enhancedVersion);
        String str5 = appUserEntity.currScopes;
        if (str5 == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, str5);
        }
        String str6 = appUserEntity.baseUrl;
        if (str6 == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, str6);
        }
        supportSQLiteStatement.bindLong(9, (long) appUserEntity.signedIn);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE means an entity whose key collides with an existing row replaces that row
        // instead of making the insert fail.
        return "INSERT OR REPLACE INTO `APPUSER` (`ZUID`,`EMAIL`,`DISPLAYNAME`,`ONEAUTHLOGGEDIN`,`LOCATION`,`ENHANCED_VERSION`,`CURR_SCOPES`,`BASE_URL`,`SIGNED_IN`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    public InsertUserAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
