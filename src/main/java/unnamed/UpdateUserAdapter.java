/*
 * Room update adapter for AppUserEntity: createQuery supplies an UPDATE OR ABORT of all nine
 * APPUSER columns keyed on ZUID, and bind fills its ten placeholders from one entity.
 */
package unnamed;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

public final class UpdateUserAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        AppUserEntity appUserEntity = (AppUserEntity) obj;
        String str = appUserEntity.uid;
        // Null strings bind as SQL NULL. A null uid at placeholder 10 makes WHERE ZUID = NULL
        // match no row, so nothing is updated.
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
        // Int fields are widened to long; for example, signedIn 0 binds as 0L.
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
        String str7 = appUserEntity.uid;
        if (str7 == null) {
            supportSQLiteStatement.bindNull(10);
        } else {
            supportSQLiteStatement.bindString(10, str7);
        }
    }

    @Override
    public final String createQuery() {
        // OR ABORT stops this statement and undoes its own changes if it breaks a constraint, and
        // leaves earlier work in the enclosing transaction in place.
        return "UPDATE OR ABORT `APPUSER` SET `ZUID` = ?,`EMAIL` = ?,`DISPLAYNAME` = ?,`ONEAUTHLOGGEDIN` = ?,`LOCATION` = ?,`ENHANCED_VERSION` = ?,`CURR_SCOPES` = ?,`BASE_URL` = ?,`SIGNED_IN` = ? WHERE `ZUID` = ?";
    }

    public UpdateUserAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
